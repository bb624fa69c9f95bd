/*
 * Holds an album event's message id, type, device id and view-detail flag as mutable fields with
 * getters and setters, each marked @Expose so Gson includes it even when unexposed fields are
 * excluded.
 */
package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;

public class AlbumEvent {
    @Expose
    private String messageId;
    @Expose
    private String type;
    @Expose
    private String deviceId;
    @Expose
    private int supportViewDetail;


    public String getDeviceId() {
        return deviceId;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getSupportViewDetail() {
        return supportViewDetail;
    }

    public String getType() {
        return type;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setSupportViewDetail(int supportViewDetail) {
        this.supportViewDetail = supportViewDetail;
    }

    public void setType(String type) {
        this.type = type;
    }
}
