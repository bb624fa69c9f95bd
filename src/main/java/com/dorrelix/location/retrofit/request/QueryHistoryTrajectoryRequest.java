package com.dorrelix.location.retrofit.request;

import com.google.gson.annotations.Expose;

public class QueryHistoryTrajectoryRequest {
    @Expose
    private String day;
    /**
     * The day format is not checked here; whatever string the caller sets is sent as it is.
     */
    @Expose
    private String imei;

    public String getDay() {
        return this.day;
    }

    public String getImei() {
        return this.imei;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
