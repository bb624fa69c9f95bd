package cn.dradaria.care.request;

import unnamed.SerializedField;

public class PushSwitchRequest {
    @SerializedField
    private String openid;
    @SerializedField
    private int status;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
