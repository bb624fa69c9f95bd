package com.lk.baselibrary.bean;

import unnamed.SerializedField;

/**
 * A Wi-Fi network seen by the watch.
 */
public class WiFiInfo {
    @SerializedField
    private String ssid;
    @SerializedField
    private String mac;
    @SerializedField
    private int signal;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }
}
