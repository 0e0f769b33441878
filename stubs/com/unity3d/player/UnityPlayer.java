// Stand-in for Unity's player (com.unity3d.player.UnityPlayer), which comes from no registry here.
// A plain dark View in place of the game's renderer; every call the activity forwards is logged.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;

public class UnityPlayer extends View {
    private static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents events) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        setFocusable(true);
    }

    /** What a game script receives: logged, so that a run shows it. */
    public static void UnitySendMessage(String gameObject, String method, String value) {
        // Only logs here. In Unity the message calls the named method on the named game object.
        Log.i(TAG, "UnitySendMessage(" + gameObject + ", " + method + ", " + value + ")");
    }

    public void newIntent(Intent intent) { Log.d(TAG, "newIntent " + intent); }

    public void destroy() { Log.d(TAG, "destroy"); }

    public void pause() { Log.d(TAG, "pause"); }

    public void resume() { Log.d(TAG, "resume"); }

    public void lowMemory() { Log.d(TAG, "lowMemory"); }

    public void configurationChanged(Configuration config) { Log.d(TAG, "configurationChanged " + config.orientation); }

    public void windowFocusChanged(boolean hasFocus) { Log.d(TAG, "windowFocusChanged " + hasFocus); }

    public boolean injectEvent(InputEvent event) {
        Log.d(TAG, "injectEvent " + event);
        return true;
    }
}
