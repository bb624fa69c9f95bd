package cn.dradaria.care.bean;

import unnamed.SerializedField;

public class App {

    @SerializedField
    private String appIcon;
    /**
     * appId and status are boxed, so an absent value leaves null, and unboxing that throws
     * NullPointerException.
     */
    @SerializedField
    private Integer appId;
    @SerializedField
    private String appName;
    @SerializedField
    private Integer status;

    public App() {
    }

    public String getAppIcon() {
        return appIcon;
    }

    public Integer getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
