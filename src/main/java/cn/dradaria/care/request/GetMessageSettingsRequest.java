/*
 * Request body pairing an imei with an openid, both exposed strings with plain accessors and no
 * validation, so either may stay null.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class GetMessageSettingsRequest {

    @Expose
    private String imei;

    @Expose
    private String openid;

    public String getImei() {
        return imei;
    }

    public String getOpenid() {
        return openid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
