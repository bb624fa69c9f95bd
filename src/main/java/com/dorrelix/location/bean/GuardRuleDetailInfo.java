package com.dorrelix.location.bean;

import java.io.Serializable;

import unnamed.SerializedField;

/** The address of a guard rule as the server reports it for an alarm. */
public class GuardRuleDetailInfo implements Serializable {
    @SerializedField
    private String imei;
    @SerializedField
    private String coordinate;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }
}
