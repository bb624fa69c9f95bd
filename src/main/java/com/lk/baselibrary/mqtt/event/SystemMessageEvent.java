package com.lk.baselibrary.mqtt.event;

import unnamed.SerializedField;

/**
 * A serviceMessage payload; addr, longitude and latitude give the place of a security-guard
 * notice.
 */
public class SystemMessageEvent extends WatchEvent {
    @SerializedField
    private String addr;
    @SerializedField
    private double longitude;
    @SerializedField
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
