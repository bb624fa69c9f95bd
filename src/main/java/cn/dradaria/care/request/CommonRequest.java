package cn.dradaria.care.request;

import unnamed.SerializedField;

public class CommonRequest {
    @SerializedField
    private String openid;

    public String getOpenid() {
        return this.openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
