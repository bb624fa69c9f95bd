/*
 * Data record for a device in a chat group: identity, profile, call settings and a set of int
 * capability flags. It has only fields with plain getters and setters, with no checks, so any
 * value received is kept as is. Every field is marked @Expose, and the profile and support_*
 * fields also carry an @Alias name. For several of these the alias differs from the field name,
 * e.g. supportReward carries "support_flower", so searching by field name alone misses the
 * pairing. An int field left unset stays at Java's default of 0.
 */
package com.lk.baselibrary.dao;

import com.lk.baselibrary.bean.LocationBean;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

/**
 * imei, model, name, identity, avator, phone, groupid, videoId, videoTime, waitDuration, support, vendor, opDialSwitch
 */
public class ChatGroupDevicesInfo {

    /**
     * Stays 0 when never set.
     */
    @Expose
    private int deviceType;// 设备类型
    @Expose
    private String imei;// 设备的IMEI
    @Expose
    private String model;// 设备的型号
    @Expose
    private String name;// 设备的昵称
    /**
     * Kept as free text, with no fixed set of values enforced.
     */
    @Expose
    private String sex;
    @Expose
    private String identity;// 在和手机用户的关系
    @Expose
    private String avator;// 设备头像
    @Expose
    private String phone;// 设备电话
    @Expose
    private String groupid;// 群聊组ID
    @Expose
    private String videoId;// 设备对应的高清视频库ID
    @Expose
    private int videoTime;// 视频长度
    @Expose
    private int waitDuration;// 呼叫等待时长
    @Expose
    private int opDialSwitch;// 是否可以监听手表
    @Expose
    private int vendor;
    /**
     * realName, birthday, weight and height are all strings. Only realName's alias differs from
     * its field name.
     */
    @Alias("real_name")
    @Expose
    private String realName;
    @Alias("birthday")
    @Expose
    private String birthday;
    @Alias("weight")
    @Expose
    private String weight;
    @Alias("height")
    @Expose
    private String height;
    /**
     * The alias "schoolDic" differs from the field name. The value is a nested LocationBean object
     * and stays null when never set.
     */
    @Alias("schoolDic")
    @Expose
    private LocationBean schoolData;
    /**
     * Capability flags start here. Each is a plain int, and the code gives its values no fixed
     * range.
     */
    @Alias("support_alarm")
    @Expose
    private int supportAlarm;// 是否支持远程闹钟
    @Alias("support_disturb")
    @Expose
    private int supportDisturb; // 是否支持勿打扰
    /**
     * The alias keeps mixed case, "support_callPhone", while the setter parameter is spelled
     * support_callphone.
     */
    @Alias("support_callPhone")
    @Expose
    private int supportCallPhone;// 是否支持呼叫手机
    @Alias("support_video")
    @Expose
    private int supportVideoCall;// 是否支持视频聊天
    @Alias("support_whiteList")
    @Expose
    private int supportWhiteList;// 是否支持白名单设置
    @Alias("support_healthCode")
    @Expose
    private int supportHealthCode;// 是否支持健康码
    @Alias("support_wifi")
    @Expose
    private int supportWiFi;// 是否支持WIFI充值卡
    /**
     * The alias keeps underscores between words and mixed case: "support_BT_Avoid_Losing".
     */
    @Alias("support_BT_Avoid_Losing")
    @Expose
    private int supportBTAvoidLosing;
    /**
     * The field name is shorter than its alias: supportTiming pairs with "support_timingSwitch".
     */
    @Alias("support_timingSwitch")
    @Expose
    private int supportTiming;// 是否支持定时开关
    @Alias("support_safeArea")
    @Expose
    private int supportSafeArea;// 是否支持安全区域
    @Alias("support_find")
    @Expose
    private int supportFindDevice;// 是否支持找手表
    @Alias("support_monitor")
    @Expose
    private int supportMonitor;// 是否支持监听手表
    /**
     * The name differs in meaning from the alias: supportReward pairs with "support_flower".
     */
    @Alias("support_flower")
    @Expose
    private int supportReward;// 是否支持家人送花
    @Alias("support_chat")
    @Expose
    private int supportChat;// 是否支持家庭群聊
    @Alias("support_sos")
    @Expose
    private int supportSOS;// 是否支持紧急报警
    @Alias("support_heartRate")
    @Expose
    private int supportHeartRate;
    @Alias("support_step")
    @Expose
    private int supportStep;
    @Alias("support_temperature")
    @Expose
    private int supportTemperature;
    /**
     * supportFlow pairs with "support_costFlow", and supportRecharge below pairs with
     * "support_voucherCenter".
     */
    @Alias("support_costFlow")
    @Expose
    private int supportFlow;
    @Alias("support_voucherCenter")
    @Expose
    private int supportRecharge;
    @Alias("support_photo")
    @Expose
    private int supportPhoto; // 是否支持远程拍照
    @Alias("support_family")
    @Expose
    private int supportFamily;

    /**
     * The accessors below read or replace one field each. Most setter parameters are spelled like
     * the alias rather than the field.
     */
    public int getSupportAlarm() {
        return supportAlarm;
    }

    public void setSupportAlarm(int support_alarm) {
        this.supportAlarm = support_alarm;
    }

    public int getSupportDisturb() {
        return supportDisturb;
    }

    public void setSupportDisturb(int support_disturb) {
        this.supportDisturb = support_disturb;
    }

    public int getSupportCallPhone() {
        return supportCallPhone;
    }

    public void setSupportCallPhone(int support_callphone) {
        this.supportCallPhone = support_callphone;
    }

    public int getSupportVideoCall() {
        return supportVideoCall;
    }

    public void setSupportVideoCall(int support_video) {
        this.supportVideoCall = support_video;
    }

    public int getSupportWhiteList() {
        return supportWhiteList;
    }

    public void setSupportWhiteList(int support_whiteList) {
        this.supportWhiteList = support_whiteList;
    }

    public int getSupportHealthCode() {
        return supportHealthCode;
    }

    public void setSupportHealthCode(int support_healthCode) {
        this.supportHealthCode = support_healthCode;
    }

    public int getSupportWiFi() {
        return supportWiFi;
    }

    public void setSupportWiFi(int support_wifi) {
        this.supportWiFi = support_wifi;
    }

    public int getSupportBTAvoidLosing() {
        return supportBTAvoidLosing;
    }

    public void setSupportBTAvoidLosing(int support_BT_Avoid_Losing) {
        this.supportBTAvoidLosing = support_BT_Avoid_Losing;
    }

    public int getSupportTiming() {
        return supportTiming;
    }

    public void setSupportTiming(int support_timingSwitch) {
        this.supportTiming = support_timingSwitch;
    }

    public int getSupportSafeArea() {
        return supportSafeArea;
    }

    public void setSupportSafeArea(int support_safeArea) {
        this.supportSafeArea = support_safeArea;
    }

    public int getSupportSOS() {
        return supportSOS;
    }

    public void setSupportSOS(int support_sos) {
        this.supportSOS = support_sos;
    }


    public int getSupportFindDevice() {
        return supportFindDevice;
    }

    public void setSupportFindDevice(int support_find) {
        this.supportFindDevice = support_find;
    }

    public int getSupportMonitor() {
        return supportMonitor;
    }

    public void setSupportMonitor(int support_monitor) {
        this.supportMonitor = support_monitor;
    }

    public int getSupportReward() {
        return supportReward;
    }

    public void setSupportReward(int support_flower) {
        this.supportReward = support_flower;
    }

    public int getSupportChat() {
        return supportChat;
    }

    public void setSupportChat(int support_chat) {
        this.supportChat = support_chat;
    }

    /**
     * From here some pairs list the setter before the getter; behaviour is the same.
     */
    public void setSupportHeartRate(int supportHeartRate) {
        this.supportHeartRate = supportHeartRate;
    }

    public int getSupportHeartRate() {
        return supportHeartRate;
    }

    public void setSupportStep(int support_step) {
        this.supportStep = support_step;
    }


    public int getSupportStep() {
        return supportStep;
    }

    public void setSupportTemperature(int support_temperature) {
        this.supportTemperature = support_temperature;
    }

    public int getSupportTemperature() {
        return supportTemperature;
    }

    public int getSupportFlow() {
        return supportFlow;
    }

    public void setSupportFlow(int support_flow) {
        this.supportFlow = support_flow;
    }

    public int getSupportRecharge() {
        return supportRecharge;
    }

    public void setSupportRecharge(int support_recharge) {
        this.supportRecharge = support_recharge;
    }

    public void setSupportPhoto(int support_photo) {
        this.supportPhoto = support_photo;
    }

    public int getSupportPhoto() {
        return supportPhoto;
    }

    public void setSupportFamily(int support_family) {
        this.supportFamily = support_family;
    }

    public int getSupportFamily() {
        return supportFamily;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Returns the stored LocationBean itself, so changes made through it alter this record.
     */
    public LocationBean getSchoolData() {
        return schoolData;
    }

    /**
     * Stores the given reference without copying it; a null value is accepted.
     */
    public void setSchoolData(LocationBean schoolData) {
        this.schoolData = schoolData;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getVendor() {
        return vendor;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }


    public int getOpDialSwitch() {
        return opDialSwitch;
    }

    public void setOpDialSwitch(int opDialSwitch) {
        this.opDialSwitch = opDialSwitch;
    }


    public int getWaitDuration() {
        return waitDuration;
    }

    public void setWaitDuration(int waitDuration) {
        this.waitDuration = waitDuration;
    }


    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Returns 0 when the type was never set.
     */
    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
