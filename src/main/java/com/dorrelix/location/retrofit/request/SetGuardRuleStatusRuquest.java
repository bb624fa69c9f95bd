/*
 * Gson request object with imei, ruleId, securityGuardId and three boxed numbers: ruleStatus,
 * status and type. Each field has its own getter and setter.
 */
package com.dorrelix.location.retrofit.request;

import com.google.gson.annotations.Expose;

public class SetGuardRuleStatusRuquest {
    @Expose
    private String imei;
    @Expose
    private String ruleId;
    /**
     * ruleStatus and status are separate fields, and setting one does not change the other.
     */
    @Expose
    private Integer ruleStatus;

    public String getImei() {
        return this.imei;
    }

    public String getRuleId() {
        return this.ruleId;
    }

    public Integer getRuleStatus() {
        return this.ruleStatus;
    }

    public String getSecurityGuardId() {
        return this.securityGuardId;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getType() {
        return this.type;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleStatus(Integer ruleStatus) {
        this.ruleStatus = ruleStatus;
    }

    public void setSecurityGuardId(String securityGuardId) {
        this.securityGuardId = securityGuardId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Declared after the accessors, yet Java resolves these fields regardless of position and they
     * are marked for Gson like the earlier ones.
     */
    @Expose
    private String securityGuardId;
    @Expose
    private Integer status;
    @Expose
    private Integer type;

}
