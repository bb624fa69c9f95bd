/*
 * Pairs a list of schedule reminder entries with one time period string as a single Gson-mapped
 * payload.
 */
package cn.dradaria.care.bean;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;

public class ScheduleReminderData {
    @Expose
    private ArrayList<ScheduleReminderInfo> scheduleReminder;
    /**
     * With no other name given, Gson uses the field name as the JSON key, so renaming this field
     * changes which key is read and written.
     */
    @Expose
    private String timePriod;

    /**
     * Returns the stored list itself rather than a copy, and it is null unless it was set or
     * parsed.
     */
    public ArrayList<ScheduleReminderInfo> getScheduleReminder() {
        return scheduleReminder;
    }

    public String getTimePriod() {
        return timePriod;
    }

    public void setScheduleReminder(ArrayList<ScheduleReminderInfo> scheduleReminder) {
        this.scheduleReminder = scheduleReminder;
    }

    public void setTimePriod(String timePriod) {
        this.timePriod = timePriod;
    }
}
