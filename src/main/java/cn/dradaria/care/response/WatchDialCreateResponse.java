package cn.dradaria.care.response;

import cn.dradaria.care.bean.WatchDialInfo;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * Reply to creating a watch dial; data holds one WatchDialInfo.
 */
public class WatchDialCreateResponse extends BaseResponse {

    @SerializedField
    private WatchDialInfo data;

    public WatchDialInfo getData() {
        return data;
    }

    public void setData(WatchDialInfo data) {
        this.data = data;
    }
}
