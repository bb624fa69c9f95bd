/*
 * Gson response that adds a data list of HistoryTrajectoryInfo entries to the fields inherited
 * from BaseResponse.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.HistoryTrajectoryInfo;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class HistoryTrajectoryResponse extends BaseResponse {
    @Expose
    private List<HistoryTrajectoryInfo> data;

    public List<HistoryTrajectoryInfo> getData() {
        return this.data;
    }

    public void setData(java.util.List<HistoryTrajectoryInfo> data) {
        this.data = data;
    }
}
