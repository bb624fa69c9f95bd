package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * Asks for a watch's contacts.
 */
public class ContactRequest {
    @SerializedField
    private String token;
    @SerializedField
    private String deviceId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
