package cn.dradaria.care.request;

import unnamed.FormField;

public class CommonRequest {
    @FormField
    private String openid;

    public String getOpenid() {
        return this.openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
