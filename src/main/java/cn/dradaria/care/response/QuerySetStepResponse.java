package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * data is a boxed Integer and can be null; unboxing it would throw.
 */
public class QuerySetStepResponse extends BaseResponse {

    @SerializedField
    private Integer data;

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
