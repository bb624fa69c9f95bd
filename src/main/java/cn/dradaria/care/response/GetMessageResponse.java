/*
 * Wraps one AllMessageData in its Gson-exposed data field; getData returns null when the reply
 * omits it.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.AllMessageData;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class GetMessageResponse extends BaseResponse{
    @Expose
    private AllMessageData data;

    public AllMessageData getData() {
        return data;
    }

    public void setData(AllMessageData data) {
        this.data = data;
    }
}
