// Stand-in for the Getui push SDK (com.igexin, not served by any registry): a message that it hands
// the app (see com.igexin.sdk.PushManager, the stand-in that delivers them); only the members the
// app calls.
package com.igexin.sdk.message;

import java.io.Serializable;

/** The SDK hands a message to the app's service as an intent's extra. */
public class GTPushMessage implements Serializable {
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

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
