package cn.dradaria.care.bean;

import unnamed.SerializedField;

/**
 * A phone book entry.
 */
public class Contact {
    @SerializedField
    private String name;
    @SerializedField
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
