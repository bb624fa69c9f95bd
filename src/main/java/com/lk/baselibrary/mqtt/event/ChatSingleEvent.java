package com.lk.baselibrary.mqtt.event;

import com.lk.baselibrary.dao.ChatMessage;
import unnamed.SerializedField;

/**
 * A singleGroupMessage payload: one single-chat message with the watch imei.
 */
public class ChatSingleEvent extends MqttEvent {
    @SerializedField
    private ChatMessage message;

    public ChatMessage getMessage() {
        return message;
    }

    public void setMessage(ChatMessage message) {
        this.message = message;
    }
}
