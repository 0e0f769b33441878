// Stand-in for vivo's ad SDK back-link info (served by no registry here).
package com.vivo.mobilead.model;

public class BackUrlInfo {
    private final String backUrl, buttonName;

    public BackUrlInfo(String backUrl, String buttonName) {
        this.backUrl = backUrl;
        this.buttonName = buttonName;
    }
}
