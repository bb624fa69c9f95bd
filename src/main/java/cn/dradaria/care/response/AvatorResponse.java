/*
 * Wraps one AvatorData object in a Gson-exposed data field, with the rest of the reply coming from
 * BaseResponse.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.AvatorData;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

/**
 * 头像请求回调
 */
public class AvatorResponse extends BaseResponse {
    @Expose
    AvatorData data;

    public AvatorData getData() {
        return data;
    }

    public void setData(AvatorData data) {
        this.data = data;
    }
}
