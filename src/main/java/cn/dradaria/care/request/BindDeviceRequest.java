/*
 * Request body for binding a device, holding its IMEI, a default name, an image type and URL, a
 * phone number, a relationship and a token. Fields are filled one by one through setters, and
 * nothing checks that any of them is set before the object is sent.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class BindDeviceRequest {
    @Expose
    private String deviceDefaultName;
    @Expose
    private String imei;
    /**
     * This is the only primitive here, so it is written as 0 when never set. Unset strings stay
     * null, and Gson's default settings leave nulls out of the JSON.
     */
    @Expose
    private int imgType;
    @Expose
    private String imgUrl;
    @Expose
    private String phone;
    @Expose
    private String relationship;
    @Expose
    private String token;

    public String getDeviceDefaultName() {
        return deviceDefaultName;
    }

    public String getImei() {
        return imei;
    }

    public int getImgType() {
        return imgType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getToken() {
        return token;
    }

    public void setDeviceDefaultName(String deviceDefaultName) {
        this.deviceDefaultName = deviceDefaultName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
