/*
 * Adds one @Expose phone string to the type, topic, scene and supportViewDetail fields inherited
 * from WatchEvent.
 */
package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;

public class SmsEvent extends WatchEvent {
    @Expose
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
