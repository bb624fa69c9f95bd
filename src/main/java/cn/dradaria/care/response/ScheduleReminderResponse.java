package cn.dradaria.care.response;

import cn.dradaria.care.bean.ScheduleReminderData;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * Schedule reminder reply whose data is a ScheduleReminderData wrapper, not a bare list.
 */
public class ScheduleReminderResponse extends BaseResponse {

    @SerializedField
    private ScheduleReminderData data;

    public ScheduleReminderData getData() {
        return data;
    }

    public void setData(ScheduleReminderData data) {
        this.data = data;
    }
}
