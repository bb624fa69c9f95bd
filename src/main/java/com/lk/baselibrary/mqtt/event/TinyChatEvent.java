/*
 * Extends MqttEvent with one @Expose field, which Gson fills from a nested JSON object as a
 * TinyChatMessage.
 */
package com.lk.baselibrary.mqtt.event;

import cn.dradaria.care.tinychat.bean.TinyChatMessage;

import com.google.gson.annotations.Expose;

public class TinyChatEvent extends MqttEvent {
    @Expose
    private TinyChatMessage message;

    public TinyChatMessage getMessage() {
        return message;
    }

    public void setMessage(TinyChatMessage message) {
        this.message = message;
    }
}
