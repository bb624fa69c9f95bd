/*
 * Gson bean for one device configuration, holding int switches and modes plus nested BatteryData
 * and SosData and lists of App, ClockData and ConfigTimeRule. Int fields read as 0 when their key
 * is absent, while object and list fields stay null. Callers must check apps, clock, disBan,
 * battery and sos for null before use.
 */
package cn.dradaria.care.bean;

import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * 获取配置参数
 */
public class ConfigData {

    /**
     * Like the other int switches, a missing key is indistinguishable from an explicit 0.
     */
    @Expose
    private int allowContact;
    @Expose
    private int appSwitch;
    /**
     * Null, not an empty list, when the key is missing.
     */
    @Expose
    private List<App> apps;
    @Expose
    private int autoAnswer;
    /**
     * Nested object; when present, its percent and updateTime default to 0 if their keys are
     * absent.
     */
    @Expose
    private BatteryData battery;
    @Expose
    private int batterySwitch;
    @Expose
    private int bootOffSwitch;
    /**
     * Kept as the received string; no time parsing or range check happens here.
     */
    @Expose
    private String bootOffStartTime;
    /**
     * Also a raw string; nothing checks that it comes after bootOffStartTime.
     */
    @Expose
    private String bootOffEndTime;
    @Expose
    private int callWhitelist;
    /**
     * Elements are built by the Gson that parses this object, not by ClockData.fromJson, so that
     * method's null-on-failure rule does not apply and a bad element fails the whole parse.
     */
    @Expose
    private List<ClockData> clock;
    /**
     * List of ConfigTimeRule, null when the key is missing.
     */
    @Expose
    private List<ConfigTimeRule> disBan;
    /**
     * Stored as text, so leading zeros and length are kept as received.
     */
    @Expose
    private String imei;
    @Expose
    private int locMode;
    @Expose
    private int longLifeMode;
    @Expose
    private int positionSwitch;
    @Expose
    private int sms;
    @Expose
    private int smsSwitch;
    /**
     * Nested SosData, null when the key is missing.
     */
    @Expose
    private SosData sos;
    @Expose
    private int sportsSwitch;

    public ConfigData() {
    }

    public int getAllowContact() {
        return allowContact;
    }

    public int getAppSwitch() {
        return appSwitch;
    }

    public List<App> getApps() {
        return apps;
    }

    public int getAutoAnswer() {
        return autoAnswer;
    }

    public BatteryData getBattery() {
        return battery;
    }

    public int getBatterySwitch() {
        return batterySwitch;
    }

    public int getBootOffSwitch() {
        return bootOffSwitch;
    }

    public String getBootOffEndTime() {
        return bootOffEndTime;
    }

    public String getBootOffStartTime() {
        return bootOffStartTime;
    }

    public int getCallWhitelist() {
        return callWhitelist;
    }

    public List<ClockData> getClock() {
        return clock;
    }

    public List<ConfigTimeRule> getDisBan() {
        return disBan;
    }

    public String getImei() {
        return imei;
    }

    public int getLocMode() {
        return locMode;
    }

    public int getLongLifeMode() {
        return longLifeMode;
    }

    public int getPositionSwitch() {
        return positionSwitch;
    }

    public int getSms() {
        return sms;
    }

    public int getSmsSwitch() {
        return smsSwitch;
    }

    public SosData getSos() {
        return sos;
    }

    public int getSportsSwitch() {
        return sportsSwitch;
    }

    public void setAllowContact(int allowContact) {
        this.allowContact = allowContact;
    }

    public void setAppSwitch(int appSwitch) {
        this.appSwitch = appSwitch;
    }

    /**
     * Stores the caller's list reference itself; later changes to that list show through getApps.
     */
    public void setApps(List<App> apps) {
        this.apps = apps;
    }

    public void setAutoAnswer(int autoAnswer) {
        this.autoAnswer = autoAnswer;
    }

    public void setBattery(BatteryData battery) {
        this.battery = battery;
    }

    public void setBatterySwitch(int batterySwitch) {
        this.batterySwitch = batterySwitch;
    }

    public void setBootOffSwitch(int bootOffSwitch) {
        this.bootOffSwitch = bootOffSwitch;
    }

    public void setBootOffEndTime(String bootOffEndTime) {
        this.bootOffEndTime = bootOffEndTime;
    }

    public void setBootOffStartTime(String bootOffStartTime) {
        this.bootOffStartTime = bootOffStartTime;
    }

    public void setCallWhitelist(int callWhitelist) {
        this.callWhitelist = callWhitelist;
    }

    /**
     * Keeps the given list reference, as setApps does.
     */
    public void setClock(List<ClockData> clock) {
        this.clock = clock;
    }

    /**
     * Keeps the given list reference; null clears the rules.
     */
    public void setDisBan(List<ConfigTimeRule> disBan) {
        this.disBan = disBan;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLocMode(int locMode) {
        this.locMode = locMode;
    }

    public void setLongLifeMode(int longLifeMode) {
        this.longLifeMode = longLifeMode;
    }

    public void setPositionSwitch(int positionSwitch) {
        this.positionSwitch = positionSwitch;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }

    public void setSmsSwitch(int smsSwitch) {
        this.smsSwitch = smsSwitch;
    }

    public void setSos(SosData sos) {
        this.sos = sos;
    }

    public void setSportsSwitch(int sportsSwitch) {
        this.sportsSwitch = sportsSwitch;
    }
}
