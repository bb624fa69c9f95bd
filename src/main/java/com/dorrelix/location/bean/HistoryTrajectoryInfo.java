package com.dorrelix.location.bean;

import java.io.Serializable;

import com.google.gson.annotations.Expose;

/** One entry of a day's trajectory: the place where the watch stayed. */
public class HistoryTrajectoryInfo implements Serializable {
    @Expose
    private StayPoint stay_point;

    public StayPoint getStay_point() {
        return stay_point;
    }

    public void setStay_point(StayPoint stay_point) {
        this.stay_point = stay_point;
    }
}
