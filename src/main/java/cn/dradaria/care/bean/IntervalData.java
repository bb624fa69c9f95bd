package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

/**
 * One interval of a do-not-disturb rule: its name (am or pm), begin and end times ("HH:mm") and
 * status (1 on, 2 off).
 */
public class IntervalData {
    @Expose
    private String name;
    @Expose
    private String beginTime;
    @Expose
    private String endTime;
    @Expose
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
