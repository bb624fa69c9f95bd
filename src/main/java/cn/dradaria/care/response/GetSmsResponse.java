/*
 * Wraps one AllSmsData in its exposed data field, with getData returning null if the reply had
 * none.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.AllSmsData;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

//获取短信提醒回调
public class GetSmsResponse extends BaseResponse{
    @Expose
    private AllSmsData data;

    public AllSmsData getData() {
        return data;
    }

    public void setData(AllSmsData data) {
        this.data = data;
    }
}
