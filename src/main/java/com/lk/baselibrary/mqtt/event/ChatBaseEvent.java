/*
 * Gson-mapped payload that adds a chat group id and its ChatMessage to the envelope fields
 * inherited from MqttEvent; the getters and setters only read and write these two fields.
 */
package com.lk.baselibrary.mqtt.event;

import com.lk.baselibrary.dao.ChatMessage;
import com.google.gson.annotations.Expose;

/**
 * A chatGroupMessage payload: one family-group chat message for groupid.
 */
public class ChatBaseEvent extends MqttEvent {
    @Expose
    private String groupid;
    @Expose
    private ChatMessage message;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public ChatMessage getMessage() {
        return message;
    }

    public void setMessage(ChatMessage message) {
        this.message = message;
    }
}
