package cn.dradaria.care.bean;

import unnamed.SerializedField;

/**
 * Unread message count msgNum for one device, identified by imei, with its display name.
 */
public class UnreadInfo {

    @SerializedField
    private String deviceName;
    @SerializedField
    private String imei;
    @SerializedField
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
