package com.lk.baselibrary.mqtt.event;

import com.lk.baselibrary.dao.ChatMessage;
import com.google.gson.annotations.Expose;

/**
 * A singleGroupMessage payload: one single-chat message with the watch imei.
 */
public class ChatSingleEvent extends MqttEvent {
    @Expose
    private ChatMessage message;

    public ChatMessage getMessage() {
        return message;
    }

    public void setMessage(ChatMessage message) {
        this.message = message;
    }
}
