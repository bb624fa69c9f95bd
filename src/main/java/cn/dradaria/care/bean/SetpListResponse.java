/*
 * Holds step-count data: a list of daily DataBean records, a single DataBean, today's step total
 * and an on/off value. The stepSwitch and todaySetp fields carry Alias annotations naming them
 * switch and todaySetp. DataBean keeps distance, calorie and timestamp as doubles, num and target
 * as ints and date as text, and its toString prints all six.
 */
package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public class SetpListResponse extends BaseResponse {

    @Expose
    private List<DataBean> dataList;
    /**
     * switch is a reserved word and cannot be a Java identifier, so the field is named stepSwitch
     * and the Alias annotation carries the name switch.
     */
    @Alias("switch")
    @Expose
    private int stepSwitch;
    @Alias("todaySetp")
    @Expose
    private int todaySetp;
    /**
     * Set apart from dataList; the two are assigned independently, so either can be null while the
     * other holds data.
     */
    @Expose
    private DataBean data;

    public List<DataBean> getDataList() {
        return dataList;
    }

    public int getStepSwitch() {
        return stepSwitch;
    }

    public int getTodaySetp() {
        return todaySetp;
    }

    public DataBean getData() {
        return data;
    }

    public void setDataList(List<DataBean> dataList) {
        this.dataList = dataList;
    }

    public void setStepSwitch(int stepSwitch) {
        this.stepSwitch = stepSwitch;
    }

    public void setTodaySetp(int todaySetp) {
        this.todaySetp = todaySetp;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        @Override
        public String toString() {
            return "DataBean{" +
                    "distance=" + distance +
                    ", calorie=" + calorie +
                    ", num=" + num +
                    ", target=" + target +
                    ", timestamp=" + timestamp +
                    ", date='" + date + '\'' +
                    '}';
        }

        @Expose
        private double distance;
        @Expose
        private double calorie;
        @Expose
        private int num;
        @Expose
        private int target;
        /**
         * A double holds whole numbers exactly only up to 2^53, about 9.0e15, so a value such as
         * 1700000000000 stays exact.
         */
        @Expose
        private double timestamp;
        @Expose
        private String date;

        public double getCalorie() {
            return calorie;
        }

        public String getDate() {
            return date;
        }

        public double getDistance() {
            return distance;
        }

        public int getNum() {
            return num;
        }

        public int getTarget() {
            return target;
        }

        public double getTimestamp() {
            return timestamp;
        }

        public void setCalorie(double calorie) {
            this.calorie = calorie;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * The int argument widens to the double field, so 1500 is stored as 1500.0.
         */
        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public void setTimestamp(double timestamp) {
            this.timestamp = timestamp;
        }
    }
}
