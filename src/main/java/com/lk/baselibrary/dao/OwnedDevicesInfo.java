/*
 * Describes one device in a user's list: identity strings, a nested LocationBean, profile text
 * fields, a vendor code, video fields, a wait duration, and a set of int support values. Most
 * fields carry @Expose, and many also carry an Alias whose value differs from the field name, such
 * as supportFlow with support_costFlow. The class has no behaviour beyond getters, setters and a
 * no-argument constructor, and it is not Parcelable.
 */
package com.lk.baselibrary.dao;

import com.lk.baselibrary.bean.LocationBean;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public class OwnedDevicesInfo {
    @Expose
    private String imei;

    @Expose
    private String model;

    @Expose
    private String name;

    private String openid;

    @Expose
    private String phone;

    @Expose
    private String avator;

    @Expose
    private String groupid;

    /**
     * schoolData holds a nested LocationBean object, not a string. If the reply has no value for
     * it, the field stays null, so callers must check it before use.
     */
    @Alias("schoolDic")
    @Expose
    private LocationBean schoolData;

    @Alias("real_name")
    @Expose
    private String realName;

    /**
     * The Alias values for height, weight and birthday equal the field names; only real_name and
     * the support fields use names that differ.
     */
    @Alias("height")
    @Expose
    private String height;

    @Alias("weight")
    @Expose
    private String weight;

    /**
     * birthday, height and weight are kept as raw strings, and nothing here parses or validates
     * them.
     */
    @Alias("birthday")
    @Expose
    private String birthday;

    @Expose
    private int vendor;

    public LocationBean getSchoolData() {
        return schoolData;
    }

    public void setSchoolData(LocationBean schoolData) {
        this.schoolData = schoolData;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getVendor() {
        return vendor;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    /**
     * videoId and videoTime sit among the flag fields but have neither Alias nor any link to them
     * in the code.
     */
    @Expose
    private String videoId;

    @Expose
    private int videoTime;

    /**
     * Each support value is an int, not a boolean. The class gives no meaning to any particular
     * number, so callers must agree on which values enable a feature.
     */
    @Alias("support_costFlow")
    @Expose
    private int supportFlow;

    @Alias("support_find")
    @Expose
    private int supportFindDevice;

    @Alias("support_timingSwitch")
    @Expose
    private int supportTiming;

    @Alias("support_photo")
    @Expose
    private int supportPhoto;

    /**
     * supportReward carries the Alias value support_flower; the field name and the Alias differ,
     * so a search by either name finds only one of them.
     */
    @Alias("support_flower")
    @Expose
    private int supportReward;

    @Alias("support_heartRate")
    @Expose
    private int supportHeartRate;

    @Alias("support_step")
    @Expose
    private int supportStep;

    @Alias("support_temperature")
    @Expose
    private int supportTemperature;

    @Alias("support_video")
    @Expose
    private int supportVideoCall;

    @Alias("support_wifi")
    @Expose
    private int supportWiFi;

    @Alias("support_voucherCenter")
    @Expose
    private int supportRecharge;

    /**
     * waitDuration has no Alias and no unit set in this class; it is stored as the int it
     * receives.
     */
    @Expose
    private int waitDuration;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public int getSupportFlow() {
        return supportFlow;
    }

    public void setSupportFlow(int supportFlow) {
        this.supportFlow = supportFlow;
    }

    public int getSupportFindDevice() {
        return supportFindDevice;
    }

    public void setSupportFindDevice(int supportFindDevice) {
        this.supportFindDevice = supportFindDevice;
    }

    public int getSupportTiming() {
        return supportTiming;
    }

    public void setSupportTiming(int supportTiming) {
        this.supportTiming = supportTiming;
    }

    public int getSupportPhoto() {
        return supportPhoto;
    }

    public void setSupportPhoto(int supportPhoto) {
        this.supportPhoto = supportPhoto;
    }

    public int getSupportReward() {
        return supportReward;
    }

    public void setSupportReward(int supportReward) {
        this.supportReward = supportReward;
    }

    public int getSupportHeartRate() {
        return supportHeartRate;
    }

    public void setSupportHeartRate(int supportHeartRate) {
        this.supportHeartRate = supportHeartRate;
    }

    public int getSupportStep() {
        return supportStep;
    }

    public void setSupportStep(int supportStep) {
        this.supportStep = supportStep;
    }

    public int getSupportTemperature() {
        return supportTemperature;
    }

    public void setSupportTemperature(int supportTemperature) {
        this.supportTemperature = supportTemperature;
    }

    public int getSupportVideoCall() {
        return supportVideoCall;
    }

    public void setSupportVideoCall(int supportVideoCall) {
        this.supportVideoCall = supportVideoCall;
    }

    public int getSupportWiFi() {
        return supportWiFi;
    }

    public void setSupportWiFi(int supportWiFi) {
        this.supportWiFi = supportWiFi;
    }

    public int getSupportRecharge() {
        return supportRecharge;
    }

    public void setSupportRecharge(int supportRecharge) {
        this.supportRecharge = supportRecharge;
    }

    public int getWaitDuration() {
        return waitDuration;
    }

    public void setWaitDuration(int waitDuration) {
        this.waitDuration = waitDuration;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The no-argument constructor leaves every int at 0 and every reference at null until a reader
     * or the setters fill them.
     */
    public OwnedDevicesInfo() {
    }
}
