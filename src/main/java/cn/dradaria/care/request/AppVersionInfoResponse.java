/*
 * A BaseResponse envelope whose data field carries one AppVersionInfo.
 */
package cn.dradaria.care.request;

import cn.dradaria.care.bean.AppVersionInfo;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class AppVersionInfoResponse extends BaseResponse {
    /**
     * Null unless it was present in the JSON or set.
     */
    @Expose
    private AppVersionInfo data;

    public AppVersionInfo getData() {
        return data;
    }

    public void setData(AppVersionInfo data){
        this.data = data;
    }
}
