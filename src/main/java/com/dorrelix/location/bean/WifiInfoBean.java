/*
 * A serializable, Gson-mapped description of one Wi-Fi network: name, hardware address, signal,
 * type and a source tag. It carries data only.
 */
package com.dorrelix.location.bean;

import java.io.Serializable;

import com.google.gson.annotations.Expose;

/** A Wi-Fi network, from the watch's list or the phone's scan. */
public class WifiInfoBean implements Serializable {
    @Expose
    private String ssid;
    @Expose
    private String mac;
    @Expose
    private int signal;
    @Expose
    private int type;
    @Expose
    private String src;

    public WifiInfoBean() {
    }

    /**
     * This sets only ssid and mac; signal and type stay 0 and src stays null.
     */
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
