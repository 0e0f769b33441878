// Stand-in for vivo's union SDK config (served by no registry here).
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    private boolean passPrivacy;

    public void setPassPrivacy(boolean passPrivacy) { this.passPrivacy = passPrivacy; }

    public boolean isPassPrivacy() { return passPrivacy; }
}
