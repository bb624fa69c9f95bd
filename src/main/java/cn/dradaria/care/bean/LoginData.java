package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

/**
 * Payload of a successful login: the account's openid and its access token.
 */
public class LoginData {
    @Expose
    private String openid;
    @Expose
    private String accesstoken;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }
}
