/*
 * Carries timetable and schedule as raw strings. Nothing here parses or checks what is inside
 * them.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class ScheduleResponse extends BaseResponse {

    @Expose private String timetable;
    @Expose private String schedule;

    public String getSchedule() {
        return schedule;
    }

    public String getTimetable() {
        return timetable;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setTimetable(String timetable) {
        this.timetable = timetable;
    }

    /**
     * Wraps both values in single quotes, so an empty string shows as '' and a null as 'null'.
     */
    @Override public String toString() {
        return "ScheduleResponse{" +
            "timetable='" + timetable + '\'' +
            ", schedule='" + schedule + '\'' +
            '}';
    }
}
