package cn.dradaria.care.request;

import serialization.ApiField;

/**
 * Carries only deviceId, which stays null until setDeviceId is called.
 */
public class WatchDialOperateRequest {
    @ApiField
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
