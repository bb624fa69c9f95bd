/*
 * Holds three strings from a response: an admin name, an admin phone and a phone_caring value. No
 * conversion is done, so the getters return exactly what was deserialized, and a missing key
 * leaves its field null.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class MonitorRespones extends BaseResponse {
    @Expose
    private String admin_name;
    @Expose
    private String admin_phone;
    @Expose
    private String phone_caring;

    public String getAdmin_name() {
        return admin_name;
    }

    public String getAdmin_phone() {
        return admin_phone;
    }

    public String getPhone_caring() {
        return phone_caring;
    }

    public void setAdmin_name(String admin_name) {
        this.admin_name = admin_name;
    }

    public void setAdmin_phone(String admin_phone) {
        this.admin_phone = admin_phone;
    }

    public void setPhone_caring(String phone_caring) {
        this.phone_caring = phone_caring;
    }

}
