package com.lk.baselibrary.mqtt.event;

/**
 * EventBus event: the watch with this imei was reset.
 */
public class ResetMessage {
    private final String mImei;

    public ResetMessage(String imei) {
        this.mImei = imei;
    }

    public String getmImei() {
        return mImei;
    }
}
