package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.SecurityGuardRuleDetailInfo;
import com.lk.baselibrary.base.BaseResponse;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;

/**
 * Gson response with the same data payload as the List-typed variant. Here the field is declared
 * as ArrayList, so callers get ArrayList methods without casting.
 */
public class SecurityGuardRuleDetilResponse extends BaseResponse {
    @Expose
    private ArrayList<SecurityGuardRuleDetailInfo> data;

    public ArrayList<SecurityGuardRuleDetailInfo> getData() {
        return data;
    }

    public void setData(ArrayList<SecurityGuardRuleDetailInfo> data) {
        this.data = data;
    }
}
