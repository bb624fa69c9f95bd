/*
 * Battery reading nested in ConfigData; both fields are primitives, so absent keys read as 0
 * rather than null.
 */
package cn.dradaria.care.bean;

import com.google.gson.annotations.Expose;

public class BatteryData {

    @Expose
    private int percent;
    @Expose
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
