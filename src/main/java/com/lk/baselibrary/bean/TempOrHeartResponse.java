/*
 * Adds one measurement's settings and history to the server envelope: the newest reading and its
 * time, the frequency, switchOption, lower and upper bounds, and per-day lists of DataBean
 * readings. Gson fills it from one answer; nothing here converts or checks the values.
 */
package com.lk.baselibrary.bean;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;

/**
 * Heart rate or body temperature settings and the records of one day, keyed by date (yyyy-MM-dd).
 */
public class TempOrHeartResponse extends BaseResponse {
    @Expose
    private String lastData;
    @Expose
    private long lastDataTime;
    @Expose
    private String frequency;
    /**
     * An int, so a missing switchOption reads as 0, the same as an explicit 0.
     */
    @Expose
    private int switchOption;
    /**
     * lower and upper, like frequency and lastData, stay text; callers parse them before comparing
     * readings, e.g. "37.5" to 37.5.
     */
    @Expose
    private String lower;
    @Expose
    private String upper;
    /**
     * Null when the answer has no dictionary; each list keeps the order of its JSON array.
     */
    @Expose
    private Map<String,List<DataBean>> dataListDict;

    public String getLastData() {
        return lastData;
    }

    public void setLastData(String lastData) {
        this.lastData = lastData;
    }

    public long getLastDataTime() {
        return lastDataTime;
    }

    public void setLastDataTime(long lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public int getSwitchOption() {
        return switchOption;
    }

    public void setSwitchOption(int switchOption) {
        this.switchOption = switchOption;
    }

    public String getLower() {
        return lower;
    }

    public void setLower(String lower) {
        this.lower = lower;
    }

    public String getUpper() {
        return upper;
    }

    public void setUpper(String upper) {
        this.upper = upper;
    }

    public Map<String,List<DataBean>> getDataListDict() {
        return dataListDict;
    }

    public void setDataListDict(Map<String,List<DataBean>> dataListDict) {
        this.dataListDict = dataListDict;
    }

    /**
     * One measurement; timestamp in seconds.
     */
    public static class DataBean {
        @Expose
        private String data;
        /**
         * Multiply by 1000 for Java millisecond APIs: 90 here is 90000 ms.
         */
        @Expose
        private long timestamp;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
