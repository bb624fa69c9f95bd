/*
 * Carries a student's school name, class name, contact phone and sno as four strings on top of
 * BaseResponse, each passed through unchanged by its getter and setter. Nothing here checks the
 * values, so any of them stays null when it is never set.
 */
package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class StudentInfoResponse extends BaseResponse {

    @Expose
    private String schoolName;
    @Expose
    private String contactPhone;
    @Expose
    private String sno;
    @Expose
    private String className;

    public String getClassName() {
        return className;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSno() {
        return sno;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }
}
