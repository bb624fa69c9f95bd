/*
 * Gson request object holding one field, the device imei string, marked with @Expose.
 */
package com.dorrelix.location.retrofit.request;

import com.google.gson.annotations.Expose;

public class GetWatchWiFiListRequest {
    @Expose
    private String imei;

    public String getImei() {
        return this.imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
