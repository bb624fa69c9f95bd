package cn.dradaria.care.request;

import unnamed.SerializedField;

public class MemberInfoRequest {
    @SerializedField
    private String deviceId;
    @SerializedField
    private String token;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
