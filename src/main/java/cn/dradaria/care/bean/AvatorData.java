package cn.dradaria.care.bean;

import unnamed.SerializedField;

public class AvatorData {

    /**
     * Spelled avator, as in AddDevicesResponse.
     */
    @SerializedField
    private String avator;

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }
}
