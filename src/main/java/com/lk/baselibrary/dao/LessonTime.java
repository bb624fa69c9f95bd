/*
 * Holds one row as five plain fields. Every order and time value, including the link couId, is
 * text, so callers parse startTime and endTime and convert lessonOrder before doing arithmetic.
 */
package com.lk.baselibrary.dao;

/**
 * The time span of one lesson of a timetable, a row of t_lesson (columns course_id,
 * lesson_order, start_time, end_time).
 */
public class LessonTime {
    private long ltId;
    private String couId;
    /**
     * As text, "10" sorts before "2"; compare Integer.parseInt values for numeric order.
     */
    private String lessonOrder;
    private String startTime;
    private String endTime;

    public long getLtId() {
        return ltId;
    }

    public void setLtId(long ltId) {
        this.ltId = ltId;
    }

    public String getCouId() {
        return couId;
    }

    public void setCouId(String couId) {
        this.couId = couId;
    }

    public String getLessonOrder() {
        return lessonOrder;
    }

    public void setLessonOrder(String lessonOrder) {
        this.lessonOrder = lessonOrder;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
