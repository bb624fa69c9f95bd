/*
 * The serializable, Gson-mapped time settings of one guard rule, with plain accessors. The school
 * screen shows only enterTime and leaveTime, and sends a blank instance to the time screen when a
 * rule has none.
 */
package com.dorrelix.location.bean;

import java.io.Serializable;

import com.google.gson.annotations.Expose;

/** The times of a guard rule: enter and leave time ("HH:mm"), their margins in minutes, weekdays ("1111100") and the statutory-holiday switch. */
public class TimeRule implements Serializable {
    @Expose
    private String ruleId;
    /**
     * The school screen joins this with leaveTime by a dash, so "07:30" and "16:30" show as
     * "07:30-16:30"; a null time prints as the word null.
     */
    @Expose
    private String enterTime;
    /**
     * This is a boxed Integer, so a missing margin stays null rather than 0, and unboxing it into
     * an int throws a NullPointerException.
     */
    @Expose
    private Integer enterDuration;
    @Expose
    private String leaveTime;
    @Expose
    private Integer leaveDuration;
    @Expose
    private String timePeriod;
    /**
     * These are primitive ints, so both switches read 0 when the JSON omits them.
     */
    @Expose
    private int ruleStatus;
    @Expose
    private int statutoryHolidaysGuardStatus;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public Integer getEnterDuration() {
        return enterDuration;
    }

    public void setEnterDuration(Integer enterDuration) {
        this.enterDuration = enterDuration;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public Integer getLeaveDuration() {
        return leaveDuration;
    }

    public void setLeaveDuration(Integer leaveDuration) {
        this.leaveDuration = leaveDuration;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public int getRuleStatus() {
        return ruleStatus;
    }

    public void setRuleStatus(int ruleStatus) {
        this.ruleStatus = ruleStatus;
    }

    public int getStatutoryHolidaysGuardStatus() {
        return statutoryHolidaysGuardStatus;
    }

    public void setStatutoryHolidaysGuardStatus(int statutoryHolidaysGuardStatus) {
        this.statutoryHolidaysGuardStatus = statutoryHolidaysGuardStatus;
    }
}
