package com.lk.baselibrary.mqtt.event;

import unnamed.SerializedField;

/**
 * A serviceMessage payload; addr names the address of a security-guard notice.
 */
public class SystemMessageEvent extends WatchEvent {
    @SerializedField
    private String addr;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
