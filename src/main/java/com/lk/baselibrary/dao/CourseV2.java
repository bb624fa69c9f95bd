/*
 * Holds the stored columns of one course next to the drawing state it inherits. The two sets are
 * independent: no setter here writes row, col, rowNum, color or text. The inherited values change
 * only through CourseAncestor's own setters, even when couWeek, couStartNode, couNodeCount or
 * couColor change.
 */
package com.lk.baselibrary.dao;

import com.lk.baselibrary.bean.CourseAncestor;

/**
 * One course of a timetable, a row of tb_course_v2: weekday (couWeek), first lesson
 * (couStartNode) and number of lessons (couNodeCount); couCgId names its CourseGroup. The grid
 * position it is drawn at comes from CourseAncestor.
 */
public class CourseV2 extends CourseAncestor {
    /**
     * A primitive long, so a new instance reads 0 until setCouId is called.
     */
    private long couId;
    private String couName;
    private String couLocation;
    private String couTeacher;
    /**
     * couWeek, couStartNode, couNodeCount and couColor are Integer, so each may be null; assigning
     * a null one to an int throws NullPointerException.
     */
    private Integer couWeek;
    private Integer couStartNode;
    private Integer couNodeCount;
    /**
     * Free text kept as stored; this class does not parse it into the inherited week list that
     * addIndex fills.
     */
    private String couAllWeek;
    private Integer couColor;
    private String couCgId;
    private String couOnlyId;
    /**
     * A Boolean that may be null. A test such as if (getCouDeleted()) throws NullPointerException
     * on null, while Boolean.TRUE.equals(getCouDeleted()) treats null as false.
     */
    private Boolean couDeleted;

    public long getCouId() {
        return couId;
    }

    public void setCouId(long couId) {
        this.couId = couId;
    }

    public String getCouName() {
        return couName;
    }

    public void setCouName(String couName) {
        this.couName = couName;
    }

    public String getCouLocation() {
        return couLocation;
    }

    public void setCouLocation(String couLocation) {
        this.couLocation = couLocation;
    }

    public String getCouTeacher() {
        return couTeacher;
    }

    public void setCouTeacher(String couTeacher) {
        this.couTeacher = couTeacher;
    }

    public Integer getCouWeek() {
        return couWeek;
    }

    public void setCouWeek(Integer couWeek) {
        this.couWeek = couWeek;
    }

    public Integer getCouStartNode() {
        return couStartNode;
    }

    public void setCouStartNode(Integer couStartNode) {
        this.couStartNode = couStartNode;
    }

    public Integer getCouNodeCount() {
        return couNodeCount;
    }

    public void setCouNodeCount(Integer couNodeCount) {
        this.couNodeCount = couNodeCount;
    }

    public String getCouAllWeek() {
        return couAllWeek;
    }

    public void setCouAllWeek(String couAllWeek) {
        this.couAllWeek = couAllWeek;
    }

    public Integer getCouColor() {
        return couColor;
    }

    public void setCouColor(Integer couColor) {
        this.couColor = couColor;
    }

    public String getCouCgId() {
        return couCgId;
    }

    public void setCouCgId(String couCgId) {
        this.couCgId = couCgId;
    }

    public String getCouOnlyId() {
        return couOnlyId;
    }

    public void setCouOnlyId(String couOnlyId) {
        this.couOnlyId = couOnlyId;
    }

    public Boolean getCouDeleted() {
        return couDeleted;
    }

    public void setCouDeleted(Boolean couDeleted) {
        this.couDeleted = couDeleted;
    }
}
