/*
 * Gson request body carrying a watch's deviceId and a token. Both fields carry @Expose, so both
 * are written when Gson keeps only annotated fields.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class MemberInfoRequest {
    @Expose
    private String deviceId;
    @Expose
    private String token;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
