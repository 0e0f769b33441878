// Stand-in for vivo's ad SDK manager (served by no registry here): init answers later on the main
// looper, ready when the media id is not empty.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() { return INSTANCE; }

    public void init(Application application, final VAdConfig config, final VInitCallback callback) {
        Log.i("VivoAdManager", "init mediaId=" + config.getMediaId() + " debug=" + config.isDebug());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                String id = config.getMediaId();
                if (id == null || id.isEmpty())
                    callback.failed(new VivoAdError(40201, "empty media id"));
                else
                    callback.suceess();
            }
        });
    }
}
