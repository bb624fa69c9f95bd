/*
 * Wraps one SosPushData object in data. The field is package-private, so classes in this package
 * can read it without the getter.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.SosPushData;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class SosMessageResponse extends BaseResponse {
    @Expose
    SosPushData data;

    public SosPushData getData() {
        return data;
    }

    public void setData(SosPushData data) {
        this.data = data;
    }
}
