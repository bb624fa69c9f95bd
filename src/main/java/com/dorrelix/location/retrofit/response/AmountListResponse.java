/*
 * Gson response that adds a list of Amount entries under daily to the fields inherited from
 * BaseResponse.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.Amount;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public class AmountListResponse extends BaseResponse {
    @Alias("daily")
    @Expose
    private List<Amount> daily;

    public List<Amount> getDaily() {
        return this.daily;
    }

    public void setDaily(List<Amount> daily) {
        this.daily = daily;
    }
}
