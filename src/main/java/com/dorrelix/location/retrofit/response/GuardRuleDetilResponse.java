/*
 * Gson response that adds one GuardRuleDetailInfo object, under data, to the BaseResponse fields.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.GuardRuleDetailInfo;
import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class GuardRuleDetilResponse extends BaseResponse {
    @Expose
    private GuardRuleDetailInfo data;

    public GuardRuleDetailInfo getData() {
        return this.data;
    }

    public void setData(GuardRuleDetailInfo data) {
        this.data = data;
    }
}
