/*
 * Fills the screen with a scrolling TextView that shows the privacy_policy string, padded 32
 * pixels on each side. It has no buttons, so leaving it relies on the default back handling.
 */
package com.unity3d.player.privacyview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.unity3d.player.R;

/**
 * Shows the privacy policy; back returns to the game.
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.privacy_policy);
        text.setPadding(32, 32, 32, 32);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
