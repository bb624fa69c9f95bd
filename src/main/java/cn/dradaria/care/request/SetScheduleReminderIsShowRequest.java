/*
 * Request body that sets the isShow flag of one schedule reminder, identified by id, date string,
 * device id and type.
 */
package cn.dradaria.care.request;

import com.google.gson.annotations.Expose;

public class SetScheduleReminderIsShowRequest {
    @Expose
    private String dateStr;
    @Expose
    private String deviceId;
    @Expose
    private String id;
    /**
     * An int like ScheduleReminderInfo.isShow. As a primitive it is sent as 0 if never set, so any
     * other value must be set explicitly.
     */
    @Expose
    private int isShow;
    /**
     * Also sent as 0 when left unset.
     */
    @Expose
    private int type;

    public String getDateStr() {
        return this.dateStr;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getId() {
        return this.id;
    }

    public int getIsShow() {
        return this.isShow;
    }

    public int getType() {
        return this.type;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setType(int type) {
        this.type = type;
    }
}
