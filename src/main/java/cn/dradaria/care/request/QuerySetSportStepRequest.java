/*
 * Request body with a deviceId and an aim held as a boxed Integer, so an aim left unset is null
 * rather than 0.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class QuerySetSportStepRequest {
    @Expose
    private String deviceId;

    @Expose
    private Integer aim;

    public Integer getAim() {
        return aim;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setAim(Integer aim) {
        this.aim = aim;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
