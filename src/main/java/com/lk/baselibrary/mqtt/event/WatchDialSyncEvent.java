package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;

/**
 * The result of sending a watch face (watchDialId) to the watch deviceId; status "0" means it
 * failed.
 */
public class WatchDialSyncEvent {
    @Expose
    private String deviceId;
    @Expose
    private String watchDialId;
    @Expose
    private String status;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getWatchDialId() {
        return watchDialId;
    }

    public void setWatchDialId(String watchDialId) {
        this.watchDialId = watchDialId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
