package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * Carries only deviceId, which stays null until setDeviceId is called.
 */
public class WatchDialOperateRequest {
    @SerializedField
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
