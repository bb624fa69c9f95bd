package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * Firmware lookup keyed by deviceId, which stays null until set.
 */
public class GetFirmwareRquest {
    @SerializedField
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
