/*
 * Request body that selects schedule reminders by a date string and a device id, the same two keys
 * found on ScheduleReminderInfo.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class ScheduleReminderRequest {
    @Expose
    private String dateStr;
    @Expose
    private String deviceId;

    public String getDateStr() {
        return dateStr;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
