/*
 * Holds a start time, an end time and an int switch value on top of BaseResponse, and toString
 * prints all three.
 */
package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public class TimeShutResponse extends BaseResponse {

    @Expose
    private String endTime;
    @Expose
    private String startTime;
    /**
     * switch is reserved in Java, so the field is named switchStatus and the Alias annotation
     * carries switch; its accessors are named getSwitchX and setSwitchX.
     */
    @Alias("switch")
    @Expose
    private int switchStatus;

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getSwitchX() {
        return switchStatus;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSwitchX(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    @Override
    public String toString() {
        return "TimeShutResponse{" +
                "startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", switchStatus=" + switchStatus +
                '}';
    }
}
