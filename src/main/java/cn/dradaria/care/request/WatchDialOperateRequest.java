/*
 * Request body carrying only a device id for a watch dial operation.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class WatchDialOperateRequest {
    @Expose
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
