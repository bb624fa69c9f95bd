/*
 * Mutable holder filled through setters after the no-argument constructor; refresh starts false
 * and imei null until set.
 */
package com.lk.baselibrary.mqtt.event;

/**
 * The watch imei uploaded a new heart rate.
 */
public class HeartRefreshEvent {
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
