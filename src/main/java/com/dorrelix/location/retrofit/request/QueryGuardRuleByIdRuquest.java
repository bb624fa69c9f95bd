package com.dorrelix.location.retrofit.request;

import unnamed.SerializedField;

/**
 * Single-field holder; addrId stays null unless set.
 */
public class QueryGuardRuleByIdRuquest {
    @SerializedField
    private String addrId;

    public String getAddrId() {
        return this.addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }
}
