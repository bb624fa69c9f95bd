/*
 * Gson-mapped serviceMessage payload that adds a place to the fields inherited from WatchEvent;
 * each accessor only reads or writes its own field.
 */
package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;

/**
 * A serviceMessage payload; addr, longitude and latitude give the place of a security-guard
 * notice.
 */
public class SystemMessageEvent extends WatchEvent {
    @Expose
    private String addr;
    /**
     * Primitive doubles default to 0.0, so a notice with no place reads as 0.0, 0.0 rather than
     * null.
     */
    @Expose
    private double longitude;
    @Expose
    private double latitude;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
