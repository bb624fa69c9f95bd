/*
 * Holds one stored location as plain fields with getters and setters, with imei tying the row to
 * its watch; nothing here validates coordinates or radius.
 */
package com.lk.baselibrary.dao;

/**
 * The last known location of a watch, a row of tb_device_location (at most one per imei).
 */
public class DeviceLocation {
    /**
     * A primitive, so a new instance reads 0 until set.
     */
    private long long_id;
    private String imei;
    private String id;
    /**
     * Float coordinates keep about seven significant digits, so 113.9345678 is held as roughly
     * 113.93457.
     */
    private float lon;
    private float lat;
    private int radius;
    private String address;
    /**
     * A double, unlike the long timestamps in the server answers; no conversion happens in this
     * class.
     */
    private double timestamp;

    public long getLong_id() {
        return long_id;
    }

    public void setLong_id(long long_id) {
        this.long_id = long_id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getLon() {
        return lon;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }
}
