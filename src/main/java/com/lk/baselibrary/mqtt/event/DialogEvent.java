package com.lk.baselibrary.mqtt.event;

/**
 * A message to show in a dialog while the app is in the foreground, about the watch imei.
 */
public class DialogEvent {
    private String content;
    private String imei;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
