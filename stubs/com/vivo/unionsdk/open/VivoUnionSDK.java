// Stand-in for vivo's union SDK (sign-in, real-name query, exit dialog), served by no registry here.
// Login answers with a local stand-in account; no vivo server is reached.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static VivoAccountCallback accountCallback;
    private static String openId;

    /**
     * Only logs here, whereas vivo's union SDK sets itself up in this call; appId, debug and
     * config change nothing later.
     */
    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo config) {
        Log.i(TAG, "initSdk appId=" + appId + " passPrivacy=" + config.isPassPrivacy());
    }

    public static void login(final Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                openId = "local-" + activity.getPackageName();
                Log.i(TAG, "login " + openId);
                if (accountCallback != null)
                    accountCallback.onVivoAccountLogin("local player", openId, "local-token");
            }
        });
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /** Fails while no one is signed in; the local account is not real-name verified. */
    public static void getRealNameInfo(Activity activity, final VivoRealNameInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Log.i(TAG, "getRealNameInfo " + openId);
                if (openId == null)
                    callback.onGetRealNameInfoFailed();
                else
                    callback.onGetRealNameInfoSucc(false, 0);
            }
        });
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
