/*
 * Wraps a SwitchStatus object from a response in data. getData returns null if the body carried
 * none.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.SwitchStatus;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class PushSwitchResponse extends BaseResponse {

    @Expose private SwitchStatus data;

    public SwitchStatus getData() {
        return data;
    }

    public void setData(SwitchStatus data) {
        this.data = data;
    }
}
