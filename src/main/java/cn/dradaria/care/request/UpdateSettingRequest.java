/*
 * Request body with a settingId and a status; status is a primitive int, so if never set it is
 * serialized as 0.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class UpdateSettingRequest {
    @Expose
    private int status;

    @Expose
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
