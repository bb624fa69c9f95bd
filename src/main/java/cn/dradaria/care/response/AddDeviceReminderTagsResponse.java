package cn.dradaria.care.response;

import cn.dradaria.care.bean.ReminderTipInfo;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * Reply to adding a reminder tag; data carries one ReminderTipInfo.
 */
public class AddDeviceReminderTagsResponse extends BaseResponse {

    @SerializedField
    private ReminderTipInfo data;

    public ReminderTipInfo getData() {
        return data;
    }

    public void setData(ReminderTipInfo data) {
        this.data = data;
    }
}
