package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * Asks for one kind (type) of a watch's settings.
 */
public class GetConfigRequest {
    @SerializedField
    private String deviceId;
    @SerializedField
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
