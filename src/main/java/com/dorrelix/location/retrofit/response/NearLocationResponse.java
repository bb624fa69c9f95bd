/*
 * Gson response that adds a data list of NearLocationInfo entries to the fields inherited from
 * BaseResponse.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.NearLocationInfo;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class NearLocationResponse extends BaseResponse {
    @Expose
    private List<NearLocationInfo> data;

    public List<NearLocationInfo> getData() {
        return this.data;
    }

    public void setData(List<NearLocationInfo> data) {
        this.data = data;
    }
}
