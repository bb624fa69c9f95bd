/*
 * Gson bean for one entry of ConfigData's apps list, holding an icon string, an id, a name and a
 * status.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

public class App {

    @Expose
    private String appIcon;
    /**
     * Boxed Integer, so a missing key leaves null rather than 0, and unboxing that null throws.
     */
    @Expose
    private Integer appId;
    @Expose
    private String appName;
    /**
     * Also boxed and null when absent, unlike ConfigData's int switches.
     */
    @Expose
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
