/*
 * Holds three Gson-mapped fields for one network entry. signal is an int, so a missing value reads
 * as 0, while ssid and mac stay null.
 */
package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;

/**
 * A Wi-Fi network seen by the watch.
 */
public class WiFiInfo {
    @Expose
    private String ssid;
    @Expose
    private String mac;
    @Expose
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
