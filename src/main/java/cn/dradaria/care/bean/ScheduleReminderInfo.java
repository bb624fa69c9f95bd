/*
 * One schedule reminder entry, mapped by Gson and marked Serializable so it can also go through
 * Java serialization. It carries identity (id, deviceId), timing (createTime, dateStr, first and
 * second reminder times, timePeriod, week), display state (isShow, status, type) and content
 * (text, labels, vehicle). The class only stores values, and no method checks one field or derives
 * it from another.
 */
package cn.dradaria.care.bean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;

public class ScheduleReminderInfo implements Serializable {
    /**
     * Unlike the text time fields this is a long, and it stays 0 when the key is absent.
     */
    @Expose
    private long createTime;
    @Expose
    private String dateStr;
    @Expose
    private String deviceId;
    @Expose
    private String firstReminderTime;
    @Expose
    private String id;
    /**
     * This is an integer flag with no range check. It stays 0 when unset, and Gson still writes a
     * primitive 0 out.
     */
    @Expose
    private int isShow;
    @Expose
    private String reminderContent;
    @Expose
    private List<ReminderTipInfo> reminderLabel;
    @Expose
    private String secondReminderTime;
    @Expose
    private int status;
    @Expose
    private String timePeriod;
    @Expose
    private int type;
    @Expose
    private String vehicle;
    /**
     * Primitive fields such as this one default to 0, so a missing key reads the same as a real 0.
     */
    @Expose
    private int week;

    public long getCreateTime() {
        return createTime;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFirstReminderTime() {
        return firstReminderTime;
    }

    public String getId() {
        return id;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getReminderContent() {
        return reminderContent;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this entry.
     */
    public List<ReminderTipInfo> getReminderLabel() {
        return reminderLabel;
    }

    public String getSecondReminderTime() {
        return secondReminderTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public int getType() {
        return type;
    }

    public String getVehicle() {
        return vehicle;
    }

    public int getWeek() {
        return week;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * The parameter name differs from the field, but the value goes straight into dateStr.
     */
    public void setDateStr(String str) {
        this.dateStr = str;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFirstReminderTime(String firstReminderTime) {
        this.firstReminderTime = firstReminderTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setReminderContent(String reminderContent) {
        this.reminderContent = reminderContent;
    }

    public void setReminderLabel(List<ReminderTipInfo> reminderLabel) {
        this.reminderLabel = reminderLabel;
    }

    public void setSecondReminderTime(String secondReminderTime) {
        this.secondReminderTime = secondReminderTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
