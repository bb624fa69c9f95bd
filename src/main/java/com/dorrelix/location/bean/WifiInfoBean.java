package com.dorrelix.location.bean;

import java.io.Serializable;

import unnamed.SerializedField;

/** A Wi-Fi network, from the watch's list or the phone's scan. */
public class WifiInfoBean implements Serializable {
    @SerializedField
    private String ssid;
    @SerializedField
    private String mac;
    @SerializedField
    private int signal;
    @SerializedField
    private int type;
    @SerializedField
    private String src;

    public WifiInfoBean() {
    }

    public WifiInfoBean(String ssid, String mac) {
        this.ssid = ssid;
        this.mac = mac;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
