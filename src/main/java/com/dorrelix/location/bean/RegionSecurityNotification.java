/*
 * The serializable payload of a region alarm, mapped by Gson. It names the watch, the guard rule
 * and the address, and carries the alarm type, one point and an edit flag; it has only plain
 * accessors.
 */
package com.dorrelix.location.bean;

import java.io.Serializable;

import com.google.gson.annotations.Expose;

/** A region alarm that opens the region map read-only (or editable). */
public class RegionSecurityNotification implements Serializable {
    @Expose
    private String imei;
    @Expose
    private String securityGuardId;
    @Expose
    private String addrId;
    @Expose
    private int type;
    /**
     * These are primitive doubles, so a point the server omits reads as 0.0 rather than null, and
     * callers cannot tell it from a real zero coordinate.
     */
    @Expose
    private double latitude;
    @Expose
    private double longitude;
    /**
     * This defaults to false, so when the flag is absent from the JSON the region map opens
     * read-only.
     */
    @Expose
    private boolean canEdite;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getSecurityGuardId() {
        return securityGuardId;
    }

    public void setSecurityGuardId(String securityGuardId) {
        this.securityGuardId = securityGuardId;
    }

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isCanEdite() {
        return canEdite;
    }

    public void setCanEdite(boolean canEdite) {
        this.canEdite = canEdite;
    }
}
