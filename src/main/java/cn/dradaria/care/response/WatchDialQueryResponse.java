/*
 * Carries a list of WatchDialInfo as the data payload on top of BaseResponse. The list is null
 * when the parsed reply lacks a data member.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.WatchDialInfo;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class WatchDialQueryResponse extends BaseResponse {

    @Expose
    private List<WatchDialInfo> data;

    public List<WatchDialInfo> getData() {
        return data;
    }

    public void setData(List<WatchDialInfo> data) {
        this.data = data;
    }
}
