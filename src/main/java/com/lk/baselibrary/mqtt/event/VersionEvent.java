/*
 * Adds one @Expose version string to the fields inherited from WatchEvent.
 */
package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;

public class VersionEvent extends WatchEvent {
    @Expose
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
