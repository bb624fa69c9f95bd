/*
 * Reports unread messages for one device: its name, its imei and an int msgNum count, each passed
 * through plain accessors, with an unset count reading as 0.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

public class UnreadInfo {

    @Expose
    private String deviceName;
    @Expose
    private String imei;
    @Expose
    private int msgNum;

    public String getDeviceName() {
        return deviceName;
    }

    public String getImei() {
        return imei;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }
}
