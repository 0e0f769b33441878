// Stand-in for vivo's native express ad view (served by no registry here): a green box of the size the
// ad parameters give, that shows when it is on screen and closes when tapped, as the real ad's close mark.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends TextView {
    private MediaListener mediaListener;

    VivoNativeExpressView(Context context, AdParams params, final UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        StandInAd.style(this, "vivo native ad (stand-in), tap to close", 0xFF2E7D32, () -> listener.onAdShow(this));
        setWidth(params.getNativeExpressWidth());
        setHeight(params.getNativeExpressHeight());
        setOnClickListener(v -> listener.onAdClose(VivoNativeExpressView.this));
    }

    public void setMediaListener(MediaListener listener) {
        mediaListener = listener;
    }

    public void destroy() {
        if (getParent() != null)
            ((ViewGroup) getParent()).removeView(this);
    }
}
