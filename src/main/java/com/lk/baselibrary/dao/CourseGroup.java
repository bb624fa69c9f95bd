package com.lk.baselibrary.dao;

/**
 * A timetable (course group) of a school, a row of tb_course_group. Its courses are the
 * tb_course_v2 rows whose couCgId is this cgId.
 */
public class CourseGroup {
    private String cgId;
    private String cgName;
    private String cgSchool;

    public String getCgId() {
        return cgId;
    }

    public void setCgId(String cgId) {
        this.cgId = cgId;
    }

    public String getCgName() {
        return cgName;
    }

    public void setCgName(String cgName) {
        this.cgName = cgName;
    }

    public String getCgSchool() {
        return cgSchool;
    }

    public void setCgSchool(String cgSchool) {
        this.cgSchool = cgSchool;
    }
}
