/*
 * Adds the watch's Wi-Fi name and password to whatever BaseResponse carries, so a single parsed
 * reply holds both; each field stays null when absent.
 */
package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

/**
 * The Wi-Fi network set on a watch.
 */
public class WiFiResponse extends BaseResponse {
    @Expose
    private String name;
    @Expose
    private String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
