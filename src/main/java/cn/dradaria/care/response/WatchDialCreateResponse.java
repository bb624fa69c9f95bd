/*
 * Carries one WatchDialInfo as the data payload on top of BaseResponse. WatchDialQueryResponse
 * holds the same type as a list.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.WatchDialInfo;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class WatchDialCreateResponse extends BaseResponse {

    @Expose
    private WatchDialInfo data;

    public WatchDialInfo getData() {
        return data;
    }

    public void setData(WatchDialInfo data) {
        this.data = data;
    }
}
