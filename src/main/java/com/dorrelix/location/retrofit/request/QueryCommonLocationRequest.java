/*
 * Gson request object with imei, securityGuardId, token and a numeric type, all marked with
 * @Expose.
 */
package com.dorrelix.location.retrofit.request;

import com.google.gson.annotations.Expose;

public class QueryCommonLocationRequest {
    @Expose
    private String imei;
    @Expose
    private String securityGuardId;
    @Expose
    private String token;
    /**
     * Boxed Integer, so it can stay null; by default Gson leaves null fields out of the output
     * JSON.
     */
    @Expose
    private Integer type;

    public String getImei() {
        return this.imei;
    }

    public String getSecurityGuardId() {
        return this.securityGuardId;
    }

    public String getToken() {
        return this.token;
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

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
