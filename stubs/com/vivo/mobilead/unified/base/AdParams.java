// Stand-in for vivo's ad SDK ad parameters (served by no registry here).
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Only the position id and native express size are read back; refresh interval, back URL info and
 * orientation change nothing here.
 */
public class AdParams {
    private final String positionId;
    private int refreshIntervalSeconds, nativeExpressWidth, nativeExpressHeight, splashOrientation;
    private BackUrlInfo backUrlInfo;

    private AdParams(String positionId) { this.positionId = positionId; }

    public String getPositionId() { return positionId; }

    public int getNativeExpressWidth() { return nativeExpressWidth; }

    public int getNativeExpressHeight() { return nativeExpressHeight; }

    public static class Builder {
        private final AdParams params;

        public Builder(String positionId) { params = new AdParams(positionId); }

        public Builder setRefreshIntervalSeconds(int seconds) { params.refreshIntervalSeconds = seconds; return this; }

        public Builder setNativeExpressWidth(int width) { params.nativeExpressWidth = width; return this; }

        public Builder setNativeExpressHegiht(int height) { params.nativeExpressHeight = height; return this; }

        public Builder setBackUrlInfo(BackUrlInfo info) { params.backUrlInfo = info; return this; }

        /** 1 is portrait. */
        public Builder setSplashOrientation(int orientation) { params.splashOrientation = orientation; return this; }

        public AdParams build() { return params; }
    }
}
