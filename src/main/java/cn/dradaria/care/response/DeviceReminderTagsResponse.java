/*
 * Carries a list of ReminderTipInfo as the data payload on top of BaseResponse. The list is null,
 * not empty, when the reply has no data member.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.ReminderTipInfo;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class DeviceReminderTagsResponse extends BaseResponse {

    @Expose
    private List<ReminderTipInfo> data;

    public List<ReminderTipInfo> getData() {
        return data;
    }

    public void setData(List<ReminderTipInfo> data) {
        this.data = data;
    }

}
