/*
 * Request body holding one openid, marked @Expose for Gson serialization.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class CommonRequest {
    @Expose
    private String openid;

    public String getOpenid() {
        return this.openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
