/*
 * Gson response that adds a data list of WifiInfoBean entries to the fields inherited from
 * BaseResponse.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.WifiInfoBean;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class GetWatchWiFiListResponse extends BaseResponse {
    @Expose
    private List<WifiInfoBean> data;

    public List<WifiInfoBean> getData() {
        return this.data;
    }

    public void setData(List<WifiInfoBean> data) {
        this.data = data;
    }
}
