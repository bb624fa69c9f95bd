package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * Album request. Every caller shown sets deviceId. Only viewAlbumStatus also sets phone and
 * openid, and no caller here sets yunId, so unset fields stay null.
 */
public class ViewAlbumReq {
    @SerializedField
    private String deviceId;
    @SerializedField
    private String openid;
    @SerializedField
    private String phone;
    @SerializedField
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
