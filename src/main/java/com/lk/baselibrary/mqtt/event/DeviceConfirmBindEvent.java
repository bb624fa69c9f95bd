package com.lk.baselibrary.mqtt.event;

/**
 * EventBus event: the watch answered a bind request of the account openId; action "agree" means
 * it accepted.
 */
public class DeviceConfirmBindEvent {
    private String deviceId;
    private String openId;
    private String action;

    public DeviceConfirmBindEvent(String deviceId, String openId, String action) {
        this.deviceId = deviceId;
        this.openId = openId;
        this.action = action;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAction() {
        return action;
    }
}
