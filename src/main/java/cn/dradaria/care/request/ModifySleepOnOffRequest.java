package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * Sleep on/off change for one device. type and status are Integer, so unset ones stay null rather
 * than 0. SleepOffRule has no import, so it resolves within this package.
 */
public class ModifySleepOnOffRequest {

    @SerializedField
    private String deviceId;

    @SerializedField
    private Integer type;

    @SerializedField
    private Integer status;

    @SerializedField
    private SleepOffRule rule;

    public String getDeviceId() {
        return deviceId;
    }

    public SleepOffRule getRule() {
        return rule;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRule(SleepOffRule rule) {
        this.rule = rule;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
