package cn.dradaria.care.user.newaccount.request;

import unnamed.SerializedField;

/**
 * Request body carrying only the session token; null until set.
 */
public class LogoutRequest {
    @SerializedField
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
