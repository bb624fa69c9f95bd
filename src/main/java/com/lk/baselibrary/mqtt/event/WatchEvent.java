/*
 * Declares the type, topic, scene and supportViewDetail fields, all @Expose, that SmsEvent and
 * VersionEvent inherit along with these getters and setters. The three int fields stay 0 when
 * their key is absent from the parsed JSON, so an explicit 0 cannot be told apart from a missing
 * value.
 */
package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;

public class WatchEvent {

    @Expose
    private String type;
    @Expose
    private int topic;
    @Expose
    private int scene;
    @Expose
    private int supportViewDetail;

    public int getScene() {
        return scene;
    }

    public int getSupportViewDetail() {
        return supportViewDetail;
    }

    public int getTopic() {
        return topic;
    }

    public String getType() {
        return type;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setSupportViewDetail(int supportViewDetail) {
        this.supportViewDetail = supportViewDetail;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public void setType(String type) {
        this.type = type;
    }
}
