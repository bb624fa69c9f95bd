/*
 * Holds one boxed Integer in data. It is null when absent, so unboxing it without a check throws.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class QuerySetStepResponse extends BaseResponse {

    @Expose
    private Integer data;

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
