package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;

/**
 * An accountMessage payload: the device event is the nested message.
 */
public class MsgBaseEvent extends MqttEvent {
    @Expose
    private MsgEvent message;

    public MsgEvent getMessage() {
        return message;
    }

    public void setMessage(MsgEvent message) {
        this.message = message;
    }
}
