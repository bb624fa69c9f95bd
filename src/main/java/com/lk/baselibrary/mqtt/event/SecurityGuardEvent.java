/*
 * Holds the fields of one event message, all marked @Expose, with plain getters and setters. It
 * repeats the type, topic, scene and supportViewDetail fields of WatchEvent without extending it,
 * and adds an id, an address and a position.
 */
package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;

public class SecurityGuardEvent {
    @Expose
    private String guardId;
    @Expose
    private String addrId;
    @Expose
    private String addr;
    @Expose
    private String type;
    @Expose
    private String content;
    /**
     * Absent coordinates stay 0.0, which is also a valid value, so a missing position cannot be
     * told apart from 0,0.
     */
    @Expose
    private double longitude;
    @Expose
    private double latitude;
    /**
     * As a long, a 13-digit count fits without overflow, where an int stops near 2.1 billion.
     */
    @Expose
    private long time;
    @Expose
    private int topic;
    @Expose
    private int scene;
    @Expose
    private int supportViewDetail;

    public String getAddr() {
        return addr;
    }

    public String getAddrId() {
        return addrId;
    }

    public String getContent() {
        return content;
    }

    public String getGuardId() {
        return guardId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getScene() {
        return scene;
    }

    public int getSupportViewDetail() {
        return supportViewDetail;
    }

    public long getTime() {
        return time;
    }

    public int getTopic() {
        return topic;
    }

    public String getType() {
        return type;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGuardId(String guardId) {
        this.guardId = guardId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setSupportViewDetail(int supportViewDetail) {
        this.supportViewDetail = supportViewDetail;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public void setType(String type) {
        this.type = type;
    }
}
