/*
 * Holds a contact's name and phone number as plain strings, both marked @Expose so Gson handles
 * them when it filters fields by that annotation.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

/**
 * A phone book entry.
 */
public class Contact {
    @Expose
    private String name;
    @Expose
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
