package cn.dradaria.care.request;

import unnamed.SerializedField;

public class AccountInfoRequest {
    @SerializedField
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
