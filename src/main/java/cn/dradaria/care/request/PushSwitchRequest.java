/*
 * Gson request body of an openid and an int status; status is sent as given and defaults to 0 when
 * never set.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class PushSwitchRequest {
    @Expose
    private String openid;
    @Expose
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
