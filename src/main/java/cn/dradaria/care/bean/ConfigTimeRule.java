package cn.dradaria.care.bean;

import com.google.gson.Gson;

import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * A do-not-disturb rule: its name, the week days it repeats on, whether it is on (status), del 1
 * when it is to be removed, and its intervals named am and pm.
 */
public class ConfigTimeRule {
    @Expose
    private String name;
    @Expose
    private String week;
    @Expose
    private int status;
    @Expose
    private int del;
    @Expose
    private List<IntervalData> interval;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public List<IntervalData> getInterval() {
        return interval;
    }

    public void setInterval(List<IntervalData> interval) {
        this.interval = interval;
    }

    public IntervalData getIntervalByName(String name) {
        if (interval != null) {
            for (IntervalData data : interval) {
                if (name.equals(data.getName())) {
                    return data;
                }
            }
        }
        return null;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /** The rule passed as JSON between screens, or null for none. */
    public static ConfigTimeRule fromJson(String json) {
        return new Gson().fromJson(json, ConfigTimeRule.class);
    }
}
