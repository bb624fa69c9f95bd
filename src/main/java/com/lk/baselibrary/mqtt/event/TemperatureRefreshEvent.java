/*
 * Mutable holder filled through setters after the no-argument constructor; refresh starts false
 * and imei null until set, and a receiver reads both.
 */
package com.lk.baselibrary.mqtt.event;

/**
 * The watch imei uploaded a new body temperature.
 */
public class TemperatureRefreshEvent {
    private boolean refresh;
    private String imei;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
