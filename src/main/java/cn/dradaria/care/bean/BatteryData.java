package cn.dradaria.care.bean;

import unnamed.SerializedField;

public class BatteryData {

    /**
     * Primitive fields read 0 when never set, so a missing percent looks like an empty battery.
     */
    @SerializedField
    private int percent;
    @SerializedField
    private long updateTime;

    public BatteryData() {
    }

    public int getPercent() {
        return percent;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
