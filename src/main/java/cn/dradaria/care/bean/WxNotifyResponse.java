/*
 * Wraps a single int status on top of BaseResponse, which stays 0 until set.
 */
package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class WxNotifyResponse extends BaseResponse {
    @Expose
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
