/*
 * Carries one ScheduleReminderInfo as the data payload on top of BaseResponse. It is the
 * single-item counterpart of the list in QueryScheduleReminderResponse.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.ScheduleReminderInfo;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class SaveScheduleReminderResponse extends BaseResponse {

    @Expose
    private ScheduleReminderInfo data;

    public ScheduleReminderInfo getData() {
        return data;
    }

    public void setData(ScheduleReminderInfo data) {
        this.data = data;
    }
}
