/*
 * Gson request body pairing the token with the deviceId of the watch whose contacts are wanted;
 * both fields carry @Expose.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

/**
 * Asks for a watch's contacts.
 */
public class ContactRequest {
    @Expose
    private String token;
    @Expose
    private String deviceId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
