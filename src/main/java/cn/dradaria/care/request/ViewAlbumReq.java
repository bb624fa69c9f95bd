/*
 * Request body for the cloud-album endpoints, made of four @Expose strings with plain getters and
 * setters. Callers set only what they need, mostly deviceId; the status query also sets phone and
 * openid. Fields left unset stay null.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class ViewAlbumReq {
    @Expose
    private String deviceId;
    @Expose
    private String openid;
    @Expose
    private String phone;
    @Expose
    private String yunId;

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getOpenid() {
        return this.openid;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getYunId() {
        return this.yunId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setYunId(String yunId) {
        this.yunId = yunId;
    }
}
