package cn.dradaria.care.bean;

import unnamed.SerializedField;

/**
 * Holds a single int status, 0 until assigned.
 */
public class SwitchStatus {
    @SerializedField
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
