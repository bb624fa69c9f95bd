/*
 * Holds one SOS report: the watch's imei, a readable address and the coordinates, filled by Gson
 * through the @Expose fields and read back through plain accessors.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

/**
 * An SOS alarm and where it was raised.
 */
public class SosPushData {
    @Expose
    private String imei;
    @Expose
    private String addr;
    /**
     * Missing coordinates stay at 0.0, so a position of 0, 0 cannot be told apart from an absent
     * one.
     */
    @Expose
    private double latitude;
    @Expose
    private double longitude;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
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
}
