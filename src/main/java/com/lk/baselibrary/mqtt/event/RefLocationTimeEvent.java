package com.lk.baselibrary.mqtt.event;

/**
 * The watch imei reported its battery; its location time is refreshed.
 */
public class RefLocationTimeEvent {
    private String imei;

    public RefLocationTimeEvent(String imei) {
        this.imei = imei;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
