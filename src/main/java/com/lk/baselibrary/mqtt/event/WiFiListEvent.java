package com.lk.baselibrary.mqtt.event;

import com.lk.baselibrary.bean.WiFiInfo;
import java.util.List;

/**
 * The Wi-Fi networks a watch has found.
 */
public class WiFiListEvent {
    public List<WiFiInfo> list;

    public WiFiListEvent(List<WiFiInfo> list) {
        this.list = list;
    }
}
