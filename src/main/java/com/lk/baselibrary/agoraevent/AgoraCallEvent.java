/*
 * Plain holder of call setup values as public mutable fields with no logic, so callers fill and
 * read them directly.
 */
package com.lk.baselibrary.agoraevent;

public class AgoraCallEvent {
    /**
     * Unset String fields read as null and unset int fields as zero.
     */
    public String appkey;
    public String channelID;
    public String token;
    public String videoId;
    public int callType;
    public int direction;
    public int waitTime;
    public int limitTime;
    public String videoImei;
    public String appid;
    public String deviceName;
    public int uid;
    public int frameRate;
    public int disWidth;
    public int disHeight;
    public int videoCodec;
}
