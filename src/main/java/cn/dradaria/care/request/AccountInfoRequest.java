package cn.dradaria.care.request;

import unnamed.SerializedField;

/**
 * Changes the account's phone number.
 */
public class AccountInfoRequest {
    @SerializedField
    private String token;
    @SerializedField
    private String phone;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
