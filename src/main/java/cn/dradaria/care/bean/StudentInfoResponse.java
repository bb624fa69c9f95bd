package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * Student details: school, class, contact phone and sno. All four are strings, so characters such
 * as leading zeros stay exactly as given.
 */
public class StudentInfoResponse extends BaseResponse {

    @SerializedField
    private String schoolName;
    @SerializedField
    private String contactPhone;
    @SerializedField
    private String sno;
    @SerializedField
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
