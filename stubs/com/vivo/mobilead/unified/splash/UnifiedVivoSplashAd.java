// Stand-in for vivo's splash ad (served by no registry here): a purple box that ends 3 s after it shows.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * No skip or click is ever reported; only show, then time over, follow a ready view.
 */
public class UnifiedVivoSplashAd extends StandInAd {
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        listener.onAdReady(placeholder(activity, "vivo splash ad (stand-in)", 0xFF6A1B9A, () -> {
            listener.onAdShow();
            handler.postDelayed(() -> {
                log("time over");
                listener.onAdTimeOver();
            }, 3000);
        }));
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
