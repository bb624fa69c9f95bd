/*
 * Carries the fields of one event message, each with a getter and setter, plus a toString for
 * logging. Only the field annotated with @Alias("appkey") carries @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation fills that field alone. A default Gson maps every field by
 * its Java name as written, e.g. video_id, channelID or railID. Primitive fields keep 0, 0.0 or
 * false when their key is absent, and object fields stay null.
 */
package com.lk.baselibrary.mqtt.event;

import com.lk.baselibrary.bean.WiFiInfo;

import java.util.List;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

/**
 * 事件的bean类
 */
public class MsgEvent {
    private String id;//信息id
    private String type;//信息的类型
    private String imei;
    /**
     * A double holds every integer up to 2^53 exactly, so a 13-digit count read here loses no
     * precision; it is printed in toString in double form.
     */
    private double timestamp;//时间戳
    private String name;//昵称
    private int battery;// 电池电量
    private String railID;//安全区id
    private String railName;//安全区名称
    private String action;//行为描述
    private String phone; //电话号码
    private String content;//消息体
    /**
     * Coordinates are Strings here, unlike the doubles in SecurityGuardEvent; Gson reads a numeric
     * JSON value into them as its text.
     */
    private String lon;//经度
    private String lat;//纬度
    private String address;//地址
    private String url;
    private String thumbURL;//微缩图url
    private boolean showDialog;//是否弹出提示窗
    private String appid;//应用id
    private String video_id;
    private int video_type;
    private String token;
    private long limit_time;
    private long wait_time;
    private String channelID;
    /**
     * device_uid is an int while app_uid is a String, so non-numeric text or a number outside int
     * range under device_uid makes Gson parsing fail.
     */
    private int device_uid;
    private String app_uid;
    private String uuid;
    private String roomid;//房间号
    private String data;
    private int distinguishability_width;
    private int distinguishability_heiger;
    private String username;
    private String password;
    private String appKey;
    private String device_username;
    /**
     * Gson takes the WiFiInfo element type from this field's generic declaration to build the list
     * items; the list stays null when the key is absent.
     */
    private List<WiFiInfo> wifi;
    private String openid;

    @Expose
    @Alias(value = "appkey")
    private String juphoonAppKey;

    private String permissions;
    private long userid;

    public String getAction() {
        return action;
    }

    public String getAddress() {
        return address;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getApp_uid() {
        return app_uid;
    }

    public String getAppid() {
        return appid;
    }

    public int getBattery() {
        return battery;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }

    public int getDevice_uid() {
        return device_uid;
    }

    public String getDevice_username() {
        return device_username;
    }

    public int getDistinguishability_heiger() {
        return distinguishability_heiger;
    }

    public int getDistinguishability_width() {
        return distinguishability_width;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getJuphoonAppKey() {
        return juphoonAppKey;
    }

    public String getLat() {
        return lat;
    }

    public long getLimit_time() {
        return limit_time;
    }

    public String getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPassword() {
        return password;
    }

    public String getPermissions() {
        return permissions;
    }

    public String getPhone() {
        return phone;
    }

    public String getRailID() {
        return railID;
    }

    public String getRailName() {
        return railName;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getThumbURL() {
        return thumbURL;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVideo_id() {
        return video_id;
    }

    public int getVideo_type() {
        return video_type;
    }

    public long getWait_time() {
        return wait_time;
    }

    public List<WiFiInfo> getWifi() {
        return wifi;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setApp_uid(String app_uid) {
        this.app_uid = app_uid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDevice_uid(int device_uid) {
        this.device_uid = device_uid;
    }

    public void setDevice_username(String device_username) {
        this.device_username = device_username;
    }

    public void setDistinguishability_heiger(int distinguishability_heiger) {
        this.distinguishability_heiger = distinguishability_heiger;
    }

    public void setDistinguishability_width(int distinguishability_width) {
        this.distinguishability_width = distinguishability_width;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setJuphoonAppKey(String juphoonAppKey) {
        this.juphoonAppKey = juphoonAppKey;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLimit_time(long limit_time) {
        this.limit_time = limit_time;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRailID(String railID) {
        this.railID = railID;
    }

    public void setRailName(String railName) {
        this.railName = railName;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setThumbURL(String thumbURL) {
        this.thumbURL = thumbURL;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public void setWait_time(long wait_time) {
        this.wait_time = wait_time;
    }

    public void setWifi(List<WiFiInfo> wifi) {
        this.wifi = wifi;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order. roomid, data, wifi and userid are not
        // printed. A null String prints inside its quotes as name='null'.
        return "MsgEvent{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", imei='" + imei + '\'' +
                ", timestamp=" + timestamp +
                ", name='" + name + '\'' +
                ", battery=" + battery +
                ", railID='" + railID + '\'' +
                ", railName='" + railName + '\'' +
                ", action='" + action + '\'' +
                ", phone='" + phone + '\'' +
                ", content='" + content + '\'' +
                ", lon='" + lon + '\'' +
                ", lat='" + lat + '\'' +
                ", address='" + address + '\'' +
                ", url='" + url + '\'' +
                ", thumbURL='" + thumbURL + '\'' +
                ", showDialog=" + showDialog +
                ", appid='" + appid + '\'' +
                ", video_id='" + video_id + '\'' +
                ", video_type=" + video_type +
                ", token='" + token + '\'' +
                ", limit_time=" + limit_time +
                ", wait_time=" + wait_time +
                ", channelID='" + channelID + '\'' +
                ", device_uid=" + device_uid +
                ", app_uid=" + app_uid +
                ", uuid='" + uuid + '\'' +
                ", distinguishability_width=" + distinguishability_width +
                ", distinguishability_heiger=" + distinguishability_heiger +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", appKey='" + appKey + '\'' +
                ", device_username='" + device_username + '\'' +
                ", openid='" + openid + '\'' +
                ", juphoonAppKey='" + juphoonAppKey + '\'' +
                ", permissions='" + permissions + '\'' +
                '}';
    }
}
