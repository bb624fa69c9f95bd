package com.dorrelix.location.retrofit.request;

import unnamed.SerializedField;

/**
 * Query holder for guard rules; fields stay null until set.
 */
public class QueryGuardRuleRuquest {
    @SerializedField
    private String imei;
    @SerializedField
    private String securityGuardId;
    /**
     * Boxed Integer so an unset type stays null rather than 0.
     */
    @SerializedField
    private Integer type;

    public String getImei() {
        return this.imei;
    }

    public String getSecurityGuardId() {
        return this.securityGuardId;
    }

    public Integer getType() {
        return this.type;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setSecurityGuardId(String securityGuardId) {
        this.securityGuardId = securityGuardId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
