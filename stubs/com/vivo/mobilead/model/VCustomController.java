// Stand-in for vivo's ad SDK privacy controller (served by no registry here): what the app lets the SDK use.
package com.vivo.mobilead.model;

public abstract class VCustomController {
    public VLocation getLocation() { return null; }

    public String getImei() { return null; }

    public boolean isCanUseApplist() { return true; }

    public boolean isCanUseImsi() { return true; }

    public boolean isCanUseMac() { return true; }

    public boolean isCanUsePhoneState() { return true; }

    public boolean isCanUseAndroidId() { return true; }

    public boolean isCanUseLocation() { return true; }

    public boolean isCanUseIp() { return true; }

    public boolean isCanUseWriteExternal() { return true; }

    public boolean isCanPersonalRecommend() { return true; }
}
