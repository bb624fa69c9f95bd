// Stand-in for the Getui push SDK (com.igexin, not served by any registry). A plain stand-in for
// a push service: it keeps no connection to a vendor server, so no message ever arrives; only the
// members the app calls.
package com.igexin.sdk.message;

public class GTPushMessage {
    private String appid;
    private String pkgName;
    private String clientId;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }
}
