/*
 * Gson-mapped base class holding the fields shared by the MQTT payloads; subclasses such as
 * ChatBaseEvent and MsgBaseEvent add the fields of their own type. Each field has a plain getter
 * and setter with no checks, so a key absent from the JSON leaves a string null and a number at
 * zero.
 */
package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;

/**
 * Envelope of every MQTT payload: its type picks the class the payload is parsed again as.
 * deviceNowLocation also carries the position (lat, lon, timestamp, loc_type, address, address_poi).
 */
public class MqttEvent {
    @Expose
    private String type;
    @Expose
    private int badge;
    @Expose
    private String imei;
    @Expose
    private String operator;
    @Expose
    private String name;
    /**
     * Without a naming policy, Gson matches JSON keys to field names, so device_name and
     * account_name keep their underscores, and the accessors follow them.
     */
    @Expose
    private String device_name;
    @Expose
    private String account_name;
    /**
     * lat and lon are primitive doubles, so a payload without a position reads as 0.0, 0.0 rather
     * than null; these fields alone can't tell a missing position from one at that point.
     */
    @Expose
    private double lat;
    @Expose
    private double lon;
    /**
     * Stored as sent, with no unit conversion; it reads as 0 when the key is absent.
     */
    @Expose
    private long timestamp;
    @Expose
    private String loc_type;
    @Expose
    private String address;
    @Expose
    private String address_poi;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getLoc_type() {
        return loc_type;
    }

    public void setLoc_type(String loc_type) {
        this.loc_type = loc_type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_poi() {
        return address_poi;
    }

    public void setAddress_poi(String address_poi) {
        this.address_poi = address_poi;
    }
}
