/*
 * Gson request body holding a token and the new phone. Both fields carry @Expose, so they are kept
 * when Gson is set to include only annotated fields.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

/**
 * Changes the account's phone number.
 */
public class AccountInfoRequest {
    @Expose
    private String token;
    @Expose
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
