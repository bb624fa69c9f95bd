/*
 * Request body whose only content is an exposed deviceId string with a plain getter and setter.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class GetFirmwareRquest {
    @Expose
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
