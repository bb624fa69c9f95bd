package cn.dradaria.care.response;

import cn.dradaria.care.bean.AllMessageData;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * Message list reply. Everything is inside data, which stays null until set.
 */
public class GetMessageResponse extends BaseResponse{
    @SerializedField
    private AllMessageData data;

    public AllMessageData getData() {
        return data;
    }

    public void setData(AllMessageData data) {
        this.data = data;
    }
}
