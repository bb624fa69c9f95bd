/*
 * Holds the access token, openid and int status from a response. status is a primitive int, so a
 * missing value reads as 0 and cannot be told apart from an explicit zero.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class RegisterResponse extends BaseResponse {

    @Expose private String accesstoken;
    @Expose private String openid;
    @Expose private int status;

    public String getAccesstoken() {
        return accesstoken;
    }

    public String getOpenid() {
        return openid;
    }

    public int getStatus() {
        return status;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
