// Stand-in for vivo's interstitial ad (served by no registry here): a shown video plays through and closes.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * No click is ever reported; showAd closes on the next main-looper pass and showVideoAd once
 * playVideo finishes.
 */
public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        if (!takeLoaded()) return;
        listener.onAdShow();
        handler.post(listener::onAdClose);
    }

    public void showVideoAd(Activity target) {
        if (!takeLoaded()) return;
        listener.onAdShow();
        playVideo(null, listener::onAdClose);
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
