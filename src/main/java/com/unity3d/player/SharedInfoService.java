/*
 * Keeps one consent flag in a private preferences file opened through the application context, so
 * every instance that getInstance returns reads and writes the same value.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the user has agreed to the privacy policy, across launches.
 */
public class SharedInfoService {
    private static final String PREFS = "shared_info";
    private static final String IS_AGREE_PROTOCOL = "is_agree_protocol";
    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        // A missing key gives false, so a fresh install counts as not agreed.
        return preferences.getBoolean(IS_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean agree) {
        // apply writes to disk in the background, but reads in the same process see the new value
        // at once.
        preferences.edit().putBoolean(IS_AGREE_PROTOCOL, agree).apply();
    }
}
