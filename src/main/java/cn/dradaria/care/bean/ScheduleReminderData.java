package cn.dradaria.care.bean;

import java.util.ArrayList;

import serialization.ApiField;

public class ScheduleReminderData {
    @ApiField
    private ArrayList<ScheduleReminderInfo> scheduleReminder;
    @ApiField
    private String timePriod;

    /**
     * Returns the stored list itself, so a caller's changes show here. It is null until set.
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
