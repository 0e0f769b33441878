// Stand-in for what vivo's ad SDK (served by no registry here) does for every ad: loading and showing.
// No ad server is reached: a load answers later on the main looper, ready when the position id is not
// empty, failed when it is empty or while noFill is on. A loaded ad shows once; a show before the load
// has answered does nothing. Ad views are plain coloured boxes that say what they stand for.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public abstract class StandInAd {
    /** While on, every ad load fails with no fill. Only a test's own call sets it. */
    public static boolean noFill;
    protected final Activity activity;
    protected final AdParams params;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected MediaListener mediaListener;
    private boolean loaded, destroyed;

    protected StandInAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.params = params;
    }

    public void setMediaListener(MediaListener listener) {
        mediaListener = listener;
    }

    public void loadAd() {
        loaded = false;
        log("load " + params.getPositionId());
        handler.post(new Runnable() {
            public void run() {
                if (destroyed) return;
                String id = params.getPositionId();
                if (noFill || id == null || id.isEmpty()) {
                    VivoAdError error = noFill ? new VivoAdError(40218, "no ad fill") : new VivoAdError(40201, "empty position id");
                    log("failed " + error);
                    onFailed(error);
                } else {
                    loaded = true;
                    log("ready");
                    onReady();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        log("destroy");
    }

    /** Takes the loaded ad for its one showing; false before the load has answered ready. */
    protected boolean takeLoaded() {
        if (!loaded) return false;
        loaded = false;
        log("show");
        return true;
    }

    /** A video ad plays through on the next pass of the main looper, then closes. */
    protected void playVideo(final Runnable completed, final Runnable closed) {
        if (mediaListener != null) mediaListener.onVideoStart();
        handler.post(new Runnable() {
            public void run() {
                if (mediaListener != null) mediaListener.onVideoCompletion();
                if (completed != null) completed.run();
                log("close");
                closed.run();
            }
        });
    }

    /** A plain box with white text; onShow runs when it reaches the screen. */
    protected static TextView placeholder(Context context, String text, int color, Runnable onShow) {
        return style(new TextView(context), text, color, onShow);
    }

    /** Makes view a plain box with white text; onShow runs when it reaches the screen. */
    public static <T extends TextView> T style(T view, String text, int color, final Runnable onShow) {
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 16, 16, 16);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) { onShow.run(); }

            public void onViewDetachedFromWindow(View v) { }
        });
        return view;
    }

    protected void log(String message) {
        Log.i(getClass().getSimpleName(), message);
    }

    protected abstract void onReady();

    protected abstract void onFailed(VivoAdError error);
}
