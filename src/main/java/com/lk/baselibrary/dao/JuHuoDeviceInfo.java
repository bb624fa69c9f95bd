/*
 * Holds a device's profile and settings: IMEI, name, phone, avatar text, three numbered location
 * interval and mode pairs, three op flags, a vendor code and a float voltage. It extends
 * BaseResponse, so it can be filled directly from a reply, and it has no logic beyond getters and
 * setters. It is not Parcelable, so it cannot be put into an Intent or Bundle as is.
 */
package com.lk.baselibrary.dao;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class JuHuoDeviceInfo extends BaseResponse {
    @Expose
    private String avator;

    @Expose
    private String imei;

    /**
     * The intervals 1 to 3 match the location_model strings 1 to 3 only by their suffix; nothing
     * in this class checks that a pair is set together.
     */
    @Expose
    private int location_interval1;

    @Expose
    private int location_interval2;

    @Expose
    private int location_interval3;

    @Expose
    private String location_model1;

    @Expose
    private String location_model2;

    @Expose
    private String location_model3;

    @Expose
    private String name;

    /**
     * The op values are plain ints with no range check here, so a caller must apply any meaning or
     * limits itself.
     */
    @Expose
    private int opLocationMode;

    @Expose
    private int opRejectStrangeCall;

    @Expose
    private int opSettingVolume;

    @Expose
    private String phone;

    /**
     * vendor is an int here and in OwnedDevicesInfo; nothing in this class links the two.
     */
    @Expose
    private int vendor;

    /**
     * voltage is a float, so a JSON number with more digits than a float holds loses precision
     * when it is read into it.
     */
    @Expose
    private float voltage;

    public String getAvator() {
        return avator;
    }

    public String getImei() {
        return imei;
    }

    public int getLocation_interval1() {
        return location_interval1;
    }

    public int getLocation_interval2() {
        return location_interval2;
    }

    public int getLocation_interval3() {
        return location_interval3;
    }

    public String getLocation_model1() {
        return location_model1;
    }

    public String getLocation_model2() {
        return location_model2;
    }

    public String getLocation_model3() {
        return location_model3;
    }

    public String getName() {
        return name;
    }

    public int getOpLocationMode() {
        return opLocationMode;
    }

    public int getOpRejectStrangeCall() {
        return opRejectStrangeCall;
    }

    public int getOpSettingVolume() {
        return opSettingVolume;
    }

    public String getPhone() {
        return phone;
    }

    public int getVendor() {
        return vendor;
    }

    public float getVoltage() {
        return voltage;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLocation_interval1(int location_interval1) {
        this.location_interval1 = location_interval1;
    }

    public void setLocation_interval2(int location_interval2) {
        this.location_interval2 = location_interval2;
    }

    public void setLocation_interval3(int location_interval3) {
        this.location_interval3 = location_interval3;
    }

    public void setLocation_model1(String location_model1) {
        this.location_model1 = location_model1;
    }

    public void setLocation_model2(String location_model2) {
        this.location_model2 = location_model2;
    }

    public void setLocation_model3(String location_model3) {
        this.location_model3 = location_model3;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpLocationMode(int opLocationMode) {
        this.opLocationMode = opLocationMode;
    }

    public void setOpRejectStrangeCall(int opRejectStrangeCall) {
        this.opRejectStrangeCall = opRejectStrangeCall;
    }

    public void setOpSettingVolume(int opSettingVolume) {
        this.opSettingVolume = opSettingVolume;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    /**
     * Reflection-based readers such as Gson can create instances through this public no-argument
     * constructor and then fill the fields.
     */
    public JuHuoDeviceInfo() {
    }
}
