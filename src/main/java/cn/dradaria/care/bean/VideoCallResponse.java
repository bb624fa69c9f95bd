/*
 * Holds the parameters of a video call as a BaseResponse subclass, with every field marked @Expose
 * for Gson and plain getters and setters over them. The thirteen-argument constructor fills the
 * channel, size, timing and user fields. timestamp, imei, password, appkey, deviceUserName and
 * userid are filled only through their setters or by deserialization. No method checks or changes
 * a value, so each getter returns exactly what was last stored.
 */
package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public class VideoCallResponse extends BaseResponse {

    @Expose
    private int app_uid;
    @Expose
    private String channelID;
    @Expose
    private String appid;
    /**
     * Paired with distinguishability_width below. Both are plain ints, and no unit or range is
     * checked here.
     */
    @Expose
    private int distinguishability_heiger;
    @Expose
    private int distinguishability_width;
    @Expose
    private int device_uid;
    @Expose
    private int video_type;
    /**
     * limit_time and wait_time are ints with no unit enforced here, and both read 0 until a
     * constructor argument, setter or deserialization sets them.
     */
    @Expose
    private int limit_time;
    @Expose
    private int wait_time;
    @Expose
    private String video_id;
    @Expose
    private String username;
    /**
     * Kept as a double, so large whole values print in scientific form in toString. For example,
     * 1700000000 appears as 1.7E9.
     */
    @Expose
    private double timestamp;
    @Expose
    private String token;
    @Expose
    private String imei;
    @Expose
    private String password;
    @Expose
    private String appkey;
    @Expose
    @Alias(value = "device_username")
    private String deviceUserName;
    /**
     * Unlike the int app_uid and device_uid, userid is a long. Narrowing it to int would lose the
     * high bits of any value above 2147483647.
     */
    @Expose
    private long userid;
    @Expose
    private String roomid;

    /**
     * Parameter order differs from the field order: roomid comes third, then appid and token, so
     * positional callers must follow this signature, not the field list. Fields not in the list
     * keep their defaults, 0, 0.0 or null, until their setters run.
     */
    public VideoCallResponse(int app_uid, String channelID, String roomid, String appid, String token,
                             int distinguishability_heiger, int distinguishability_width,
                             int device_uid, int video_type, int limit_time, int wait_time,
                             String video_id, String username) {
        this.app_uid = app_uid;
        this.channelID = channelID;
        this.roomid = roomid;
        this.appid = appid;
        this.token = token;
        this.distinguishability_heiger = distinguishability_heiger;
        this.distinguishability_width = distinguishability_width;
        this.device_uid = device_uid;
        this.video_type = video_type;
        this.limit_time = limit_time;
        this.wait_time = wait_time;
        this.video_id = video_id;
        this.username = username;
    }

    /**
     * Leaves every field at its Java default, zero for numbers and null for strings, so a fresh
     * instance reports 0 for limit_time and wait_time until they are set.
     */
    public VideoCallResponse()
    {

    }

    public int getApp_uid() {
        return app_uid;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getDeviceUserName() {
        return deviceUserName;
    }

    public int getDevice_uid() {
        return device_uid;
    }

    public int getDistinguishability_heiger() {
        return distinguishability_heiger;
    }

    public int getDistinguishability_width() {
        return distinguishability_width;
    }

    public String getImei() {
        return imei;
    }

    public int getLimit_time() {
        return limit_time;
    }

    public String getPassword() {
        return password;
    }

    public String getRoomid() {
        return roomid;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public long getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getVideo_id() {
        return video_id;
    }

    public int getVideo_type() {
        return video_type;
    }

    public int getWait_time() {
        return wait_time;
    }

    public void setApp_uid(int app_uid) {
        this.app_uid = app_uid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setDeviceUserName(String deviceUserName) {
        this.deviceUserName = deviceUserName;
    }

    public void setDevice_uid(int device_uid) {
        this.device_uid = device_uid;
    }

    public void setDistinguishability_heiger(int distinguishability_heiger) {
        this.distinguishability_heiger = distinguishability_heiger;
    }

    public void setDistinguishability_width(int distinguishability_width) {
        this.distinguishability_width = distinguishability_width;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLimit_time(int limit_time) {
        this.limit_time = limit_time;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public void setWait_time(int wait_time) {
        this.wait_time = wait_time;
    }

    @Override
    public String toString() {
        // Labels the output AgoraPressionResponse instead of the class name and lists sixteen of
        // the nineteen fields. token, roomid and userid never appear. A null string prints inside
        // the quotes, for example appid='null'.
        return "AgoraPressionResponse{" +
                "app_uid=" + app_uid +
                ", channelID='" + channelID + '\'' +
                ", appid='" + appid + '\'' +
                ", distinguishability_heiger=" + distinguishability_heiger +
                ", distinguishability_width=" + distinguishability_width +
                ", device_uid=" + device_uid +
                ", video_type=" + video_type +
                ", limit_time=" + limit_time +
                ", wait_time=" + wait_time +
                ", video_id='" + video_id + '\'' +
                ", username='" + username + '\'' +
                ", timestamp=" + timestamp +
                ", imei='" + imei + '\'' +
                ", password='" + password + '\'' +
                ", appkey='" + appkey + '\'' +
                ", deviceUserName='" + deviceUserName + '\'' +
                '}';
    }
}
