package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * Steps of one day.
 */
public class MicPacerResponse extends BaseResponse {
    @SerializedField
    private PacerData data;

    public PacerData getData() {
        return data;
    }

    public void setData(PacerData data) {
        this.data = data;
    }

    public static class PacerData {
        @SerializedField
        private int num;
        @SerializedField
        private int target;
        @SerializedField
        private double calorie;
        @SerializedField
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
