package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * status is a primitive int and reads 0 when never set. settingId stays null.
 */
public class UpdateSettingRequest {
    @SerializedField
    private int status;

    @SerializedField
    private String settingId;

    public String getSettingId() {
        return settingId;
    }

    public int getStatus() {
        return status;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
