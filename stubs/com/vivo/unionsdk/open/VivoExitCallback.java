// Stand-in for vivo's union SDK exit callback (served by no registry here).
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
