package com.lk.baselibrary.mqtt.event;

import com.lk.baselibrary.dao.ChatMessage;
import com.google.gson.annotations.Expose;

/**
 * A chat message that came by push instead of MQTT, for a group or a watch (imei).
 */
public class SystemPushChatEvent {
    @Expose
    private String groupid;
    @Expose
    private String imei;
    @Expose
    private ChatMessage message;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public ChatMessage getMessage() {
        return message;
    }

    public void setMessage(ChatMessage message) {
        this.message = message;
    }
}
