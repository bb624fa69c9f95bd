/*
 * A serializable holder for one place of a guard rule, filled by Gson and passed between screens
 * as an Intent extra. Which fields matter depends on addrType. The school screen reads addrName
 * for a type-2 place and wifiSsid for a type-1 Wi-Fi network, and its putAddress drops every entry
 * of the same type before adding a new one.
 */
package com.dorrelix.location.bean;

import java.io.Serializable;

import com.google.gson.annotations.Expose;

/** A guarded place of a rule: a drawn region (coordinates and snapshot), a place with a radius, or a Wi-Fi network. */
public class Address implements Serializable {
    @Expose
    private String addrId;
    @Expose
    private String addrName;
    @Expose
    private String addrDetail;
    /**
     * The school screen compares this value to pick and replace entries: 1 for Wi-Fi, 2 for a
     * place; it reads no other values.
     */
    @Expose
    private int addrType;
    @Expose
    private int addrRange;
    @Expose
    private String coordinate;
    @Expose
    private String imageUrl;
    /**
     * Once a type-1 address exists, the school screen shows this value as it is, so a null SSID
     * leaves the Wi-Fi label blank instead of showing the prompt.
     */
    @Expose
    private String wifiSsid;
    @Expose
    private String wifiMac;

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public int getAddrType() {
        return addrType;
    }

    public void setAddrType(int addrType) {
        this.addrType = addrType;
    }

    public int getAddrRange() {
        return addrRange;
    }

    public void setAddrRange(int addrRange) {
        this.addrRange = addrRange;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }
}
