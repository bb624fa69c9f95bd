/*
 * Holds a watch's reminder settings as a Gson bean whose three @Expose fields map straight to
 * JSON; the accessors only store and return.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

/**
 * The daily task reminder of a watch: reminderStatus 1 is on, 2 is off; reminderTime is "HH:mm".
 */
public class TaskReminderVoData {
    @Expose
    private String deviceId;
    /**
     * Defaults to 0 when absent, which is neither the on value 1 nor the off value 2.
     */
    @Expose
    private int reminderStatus;
    @Expose
    private String reminderTime;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getReminderStatus() {
        return reminderStatus;
    }

    public void setReminderStatus(int reminderStatus) {
        this.reminderStatus = reminderStatus;
    }

    public String getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }
}
