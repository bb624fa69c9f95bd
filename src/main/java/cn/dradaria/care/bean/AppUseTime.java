/*
 * Serializable pair of week and time strings with no Expose marks; the one-argument constructor
 * fills week with a fixed label.
 */
package cn.dradaria.care.bean;

import java.io.Serializable;

public class AppUseTime implements Serializable {

    private String week;
    private String time;

    public AppUseTime() { }

    public String getTime() {
        return time;
    }

    public String getWeek() {
        return week;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Argument order differs between the constructors: one argument is time, while two arguments
     * are week then time.
     */
    public AppUseTime(String time) {
        this.time = time;
        // A fixed week label, 周一至周五 (Monday to Friday).
        this.week = "周一至周五";
    }

    public AppUseTime(String week, String time) {
        this.week = week;
        this.time = time;
    }
}
