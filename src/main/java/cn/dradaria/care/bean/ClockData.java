/*
 * One entry of ConfigData's clock list. It can be read from text with the static fromJson and
 * written with toJson, and each call builds a fresh default Gson.
 */
package cn.dradaria.care.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;

public class ClockData {

    @Expose
    private String clockId;
    @Expose
    private int status;
    @Expose
    private String time;
    @Expose
    private String week;
    /**
     * Boxed, so it is null when the key is absent, while status defaults to 0.
     */
    @Expose
    private Integer del;

    public ClockData() {
    }

    /**
     * Returns null for null or empty text and for any parse failure, so callers must check the
     * result; for example fromJson("") and fromJson("[1]") both give null.
     */
    public static ClockData fromJson(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        ClockData clockData;
        try {
            // A default Gson ignores Expose, so every non-transient field is read.
            Gson gson = new Gson();
            clockData = gson.fromJson(data, ClockData.class);
        } catch (Exception e) {
            clockData = null;
        }
        return clockData;
    }

    public String getClockId() {
        return clockId;
    }

    public Integer getDel() {
        return del;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getWeek() {
        return week;
    }

    public void setClockId(String clockId) {
        this.clockId = clockId;
    }

    public void setDel(Integer del) {
        this.del = del;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Default Gson skips nulls, so a null del or time is left out of the output, while status
     * always appears as a number.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
