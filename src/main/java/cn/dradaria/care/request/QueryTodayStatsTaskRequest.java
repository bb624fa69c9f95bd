/*
 * Request body for today's task statistics, keyed by a date string, a device id and an open id.
 * All three are plain strings with no format check here.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class QueryTodayStatsTaskRequest {
    @Expose
    private String dateStr;
    @Expose
    private String deviceId;
    @Expose
    private String openId;

    public String getDateStr() {
        return this.dateStr;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getOpenId() {
        return this.openId;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
