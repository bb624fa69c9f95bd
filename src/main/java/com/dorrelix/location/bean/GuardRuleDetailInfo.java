package com.dorrelix.location.bean;

import java.io.Serializable;

import com.google.gson.annotations.Expose;

/** The address of a guard rule as the server reports it for an alarm. */
public class GuardRuleDetailInfo implements Serializable {
    @Expose
    private String imei;
    @Expose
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
