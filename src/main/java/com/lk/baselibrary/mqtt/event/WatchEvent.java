package com.lk.baselibrary.mqtt.event;

import unnamed.SerializedField;

/**
 * Base of SmsEvent and VersionEvent. FamilyEvent and SecurityGuardEvent declare the same four
 * fields themselves instead of extending it. The int fields are 0 when unset.
 */
public class WatchEvent {

    @SerializedField
    private String type;
    @SerializedField
    private int topic;
    @SerializedField
    private int scene;
    @SerializedField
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
