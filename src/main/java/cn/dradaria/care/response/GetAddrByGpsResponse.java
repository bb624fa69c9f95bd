/*
 * Carries one LocationInfo in a Gson-exposed data field, on top of whatever BaseResponse supplies.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.LocationInfo;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class GetAddrByGpsResponse extends BaseResponse {
    @Expose
    private LocationInfo data;

    public LocationInfo getData() {
        return data;
    }

    public void setData(LocationInfo data) {
        this.data = data;
    }
}
