package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * Unread-message query keyed by openid alone.
 */
public class GetUnreadMessageRequest {

    @SerializedField
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
