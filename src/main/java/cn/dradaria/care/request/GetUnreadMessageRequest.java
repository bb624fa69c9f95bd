/*
 * Request body carrying only an exposed openid string, with a plain getter and setter.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class GetUnreadMessageRequest {

    @Expose
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
