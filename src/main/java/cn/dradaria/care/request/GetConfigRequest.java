/*
 * Gson request body with only a deviceId and an int type, and no token; type is sent as is and
 * defaults to 0 when unset.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

/**
 * Asks for one kind (type) of a watch's settings.
 */
public class GetConfigRequest {
    @Expose
    private String deviceId;
    @Expose
    private int type;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
