package cn.dradaria.care.request;

import cn.dradaria.care.bean.AppVersionInfo;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * BaseResponse whose data payload is an AppVersionInfo. data is null until set.
 */
public class AppVersionInfoResponse extends BaseResponse {
    @SerializedField
    private AppVersionInfo data;

    public AppVersionInfo getData() {
        return data;
    }

    public void setData(AppVersionInfo data){
        this.data = data;
    }
}
