/*
 * Request body for changing a device configuration. It carries a deviceId, the codes type, mode
 * and status, and the nested objects rule, clock, apps and sos, each with a plain getter and
 * setter.
 */
package cn.dradaria.care.request;

import cn.dradaria.care.bean.App;
import cn.dradaria.care.bean.ClockData;
import cn.dradaria.care.bean.ConfigTimeRule;
import cn.dradaria.care.bean.SosData;

import com.google.gson.annotations.Expose;

public class ModifyConfigRequest {
    @Expose
    private String deviceId;
    /**
     * The codes are boxed Integers, so any left unset stay null. Under Gson's default settings
     * null fields are skipped, so an unset code is left out rather than sent as 0.
     */
    @Expose
    private Integer type;
    @Expose
    private Integer mode;
    @Expose
    private Integer status;
    /**
     * Nothing here ties the nested objects to type or mode, and nothing forbids setting several at
     * once; only the fields a caller sets carry values.
     */
    @Expose
    private ConfigTimeRule rule;
    @Expose
    private ClockData clock;
    @Expose
    private App apps;
    @Expose
    private SosData sos;

    public App getApps() {
        return apps;
    }

    public ClockData getClock() {
        return clock;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getMode() {
        return mode;
    }

    public ConfigTimeRule getRule() {
        return rule;
    }

    public SosData getSos() {
        return sos;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public void setApps(App apps) {
        this.apps = apps;
    }

    public void setClock(ClockData clock) {
        this.clock = clock;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setRule(ConfigTimeRule rule) {
        this.rule = rule;
    }

    public void setSos(SosData sos) {
        this.sos = sos;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
