package com.lk.baselibrary.mqtt.event;

import unnamed.SerializedField;

/**
 * Adds phone to the type, topic, scene and supportViewDetail fields inherited from WatchEvent.
 */
public class SmsEvent extends WatchEvent {
    @SerializedField
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
