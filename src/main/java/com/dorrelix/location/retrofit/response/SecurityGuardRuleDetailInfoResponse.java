package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * Gson response that adds a data list of SecurityGuardRuleDetailInfo entries, typed as a List, to
 * the fields inherited from BaseResponse.
 */
public class SecurityGuardRuleDetailInfoResponse extends BaseResponse {
    @Expose
    private List<SecurityGuardRuleDetailInfo> data;

    public List<SecurityGuardRuleDetailInfo> getData() {
        return this.data;
    }

    public void setData(List<SecurityGuardRuleDetailInfo> data) {
        this.data = data;
    }
}
