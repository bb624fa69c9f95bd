/*
 * Adds one day's step data to BaseResponse; data is null when the answer carries none.
 */
package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

/**
 * Steps of one day.
 */
public class MicPacerResponse extends BaseResponse {
    @Expose
    private PacerData data;

    public PacerData getData() {
        return data;
    }

    public void setData(PacerData data) {
        this.data = data;
    }

    /**
     * Holds the day's step count against its target, with calories and distance.
     */
    public static class PacerData {
        @Expose
        private int num;
        /**
         * Holds the goal that num is measured against.
         */
        @Expose
        private int target;
        /**
         * Calories and distance are doubles and may be fractional; their units are not set here.
         */
        @Expose
        private double calorie;
        @Expose
        private double distance;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getTarget() {
            return target;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public double getCalorie() {
            return calorie;
        }

        public void setCalorie(double calorie) {
            this.calorie = calorie;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }
    }
}
