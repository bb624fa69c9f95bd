/*
 * Carries one ReminderTipInfo as the data payload on top of BaseResponse. Gson fills the exposed
 * data field when it parses a reply.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.ReminderTipInfo;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class AddDeviceReminderTagsResponse extends BaseResponse {

    @Expose
    private ReminderTipInfo data;

    public ReminderTipInfo getData() {
        return data;
    }

    public void setData(ReminderTipInfo data) {
        this.data = data;
    }
}
