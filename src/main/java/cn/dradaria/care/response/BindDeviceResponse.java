/*
 * Carries an int data payload on top of BaseResponse. A reply without a data member leaves it at
 * 0.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class BindDeviceResponse extends BaseResponse {
    @Expose
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

}
