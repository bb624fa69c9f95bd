package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.HistoryTrajectoryInfo;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import unnamed.SerializedField;

/**
 * The getter returns the stored list itself, or null if none was set.
 */
public class HistoryTrajectoryResponse extends BaseResponse {
    @SerializedField
    private List<HistoryTrajectoryInfo> data;

    public List<HistoryTrajectoryInfo> getData() {
        return this.data;
    }

    public void setData(java.util.List<HistoryTrajectoryInfo> data) {
        this.data = data;
    }
}
