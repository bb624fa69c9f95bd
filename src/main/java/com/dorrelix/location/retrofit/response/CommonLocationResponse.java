/*
 * Gson response that adds a data list of CommonLocation entries to the fields inherited from
 * BaseResponse.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.CommonLocation;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class CommonLocationResponse extends BaseResponse {
    @Expose
    private List<CommonLocation> data;

    public List<CommonLocation> getData() {
        return this.data;
    }

    public void setData(List<CommonLocation> data) {
        this.data = data;
    }
}
