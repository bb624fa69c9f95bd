/*
 * Gson response that adds a data list of HistoryTrajectoryInfoAbroad entries to the fields
 * inherited from BaseResponse.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.HistoryTrajectoryInfoAbroad;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class HistoryTrajectoryAbroadResponse extends BaseResponse {
    @Expose
    private List<HistoryTrajectoryInfoAbroad> data;

    public List<HistoryTrajectoryInfoAbroad> getData() {
        return this.data;
    }

    public void setData(List<HistoryTrajectoryInfoAbroad> data) {
        this.data = data;
    }
}
