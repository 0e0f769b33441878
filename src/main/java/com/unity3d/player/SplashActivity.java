/*
 * Launcher screen that starts the ad SDK only after consent. When consent is already stored, it
 * goes straight to startAds. Otherwise a dialog that cannot be cancelled either stores consent and
 * continues, or finishes the activity. startAds loads the splash at once when MyApplication
 * reports the SDK ready, and otherwise asks MyApplication to initialise it. Failure, skip and
 * timeout of the splash ad all lead to startGame, which opens UnityPlayerActivity and finishes
 * this screen.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * The launcher: asks for privacy consent on the first run, starts the ad SDK, shows the splash ad and
 * then opens the game.
 */
public class SplashActivity extends Activity {
    public static SplashActivity act;
    public static boolean SplashIsReady;
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the newest splash instance; onDestroy leaves it set.
        act = this;
        container = new FrameLayout(this);
        setContentView(container);
        final SharedInfoService info = SharedInfoService.getInstance(this);
        if (info.getIsAgreeProtocol()) {
            startAds();
            return;
        }
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so
        // only the two buttons leave it.
        new AlertDialog.Builder(this)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_message)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_agree, (dialog, which) -> {
                    info.setIsAgreeProtocol(true);
                    startAds();
                })
                .setNegativeButton(R.string.consent_disagree, (dialog, which) -> finish())
                .show();
    }

    private void startAds() {
        // Stays true until onDestroy clears it; it is never set when the user disagrees.
        SplashIsReady = true;
        // When the SDK is not ready, initSDK is called and this method loads no splash itself.
        if (MyApplication.initIsReady) {
            Log.e("SplashADTAG", "广告SDK已初始化，直接展示开屏广告");
            initPortraitParams();
        } else {
            MyApplication.act.initSDK();
        }
    }

    /** Loads and shows the portrait splash ad; the game opens when it ends, is skipped or fails. */
    public void initPortraitParams() {
        AdParams.Builder builder = new AdParams.Builder(getString(R.string.SPLASH_POS_ID));
        builder.setSplashOrientation(1);
        new UnifiedVivoSplashAd(this, splashListener, builder.build()).loadAd();
    }

    private final UnifiedVivoSplashAdListener splashListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(View adView) {
            // The ad view goes into the FrameLayout made in onCreate, which is this activity's
            // whole content.
            container.addView(adView);
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.e("SplashADTAG", "开屏广告失败: " + error);
            startGame();
        }

        @Override
        public void onAdShow() {
            Log.d("SplashADTAG", "开屏广告展示");
        }

        @Override
        public void onAdClick() {
            Log.d("SplashADTAG", "开屏广告点击");
        }

        @Override
        public void onAdSkip() {
            startGame();
        }

        @Override
        public void onAdTimeOver() {
            startGame();
        }
    };

    private void startGame() {
        // Stops a second end callback, such as onAdSkip after onAdFailed, from starting the game
        // twice, because finish() from the first call makes isFinishing true.
        if (isFinishing()) return;
        startActivity(new Intent(this, UnityPlayerActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared so the flag does not outlast this activity.
        SplashIsReady = false;
        super.onDestroy();
    }
}
