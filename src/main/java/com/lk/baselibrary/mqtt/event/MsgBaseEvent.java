package com.lk.baselibrary.mqtt.event;

import unnamed.SerializedField;

/**
 * An accountMessage payload: the device event is the nested message.
 */
public class MsgBaseEvent extends MqttEvent {
    @SerializedField
    private MsgEvent message;

    public MsgEvent getMessage() {
        return message;
    }

    public void setMessage(MsgEvent message) {
        this.message = message;
    }
}
