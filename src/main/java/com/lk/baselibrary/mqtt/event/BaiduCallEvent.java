package com.lk.baselibrary.mqtt.event;

/**
 * A video call (video_type 10) offered by a watch, with the RTC room to join.
 */
public class BaiduCallEvent {
    public String appid;
    public String roomid;
    public String token;
    public String username;
    public String videoImei;
    public String videoId;
    public String deviceName;
    public long userid;
    public int limitTime;
    public int waitTime;
    public int disWidth;
    public int disHeight;
}
