package com.dorrelix.location.retrofit.request;

import unnamed.SerializedField;

/**
 * Request holder for a device id; unset means null.
 */
public class GetWatchWiFiListRequest {
    @SerializedField
    private String imei;

    public String getImei() {
        return this.imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
