package cn.dradaria.care.response;

import cn.dradaria.care.bean.SosPushData;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

public class SosMessageResponse extends BaseResponse {
    /**
     * Package-private, so classes in this package can assign it without the setter.
     */
    @SerializedField
    SosPushData data;

    public SosPushData getData() {
        return data;
    }

    public void setData(SosPushData data) {
        this.data = data;
    }
}
