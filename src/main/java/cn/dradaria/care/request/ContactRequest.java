package cn.dradaria.care.request;

import unnamed.SerializedField;

public class ContactRequest {
    @SerializedField
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
