/*
 * Gson request object with imei, securityGuardId and a numeric type. It is the same as the
 * common-location query except that it has no token.
 */
package com.dorrelix.location.retrofit.request;

import com.google.gson.annotations.Expose;

public class QueryGuardRuleRuquest {
    @Expose
    private String imei;
    @Expose
    private String securityGuardId;
    @Expose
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
