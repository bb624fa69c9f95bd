/*
 * Request body with a deviceId, type and status codes and a SleepOffRule; it is a narrower
 * counterpart of ModifyConfigRequest that carries only this rule.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class ModifySleepOnOffRequest {

    @Expose
    private String deviceId;

    /**
     * type and status are boxed, so unset values stay null and, under Gson's default settings, are
     * left out of the output.
     */
    @Expose
    private Integer type;

    @Expose
    private Integer status;

    @Expose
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
