/*
 * Gson request object holding a single addrId string marked with @Expose.
 */
package com.dorrelix.location.retrofit.request;

import com.google.gson.annotations.Expose;

public class QueryGuardRuleByIdRuquest {
    @Expose
    private String addrId;

    public String getAddrId() {
        return this.addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }
}
