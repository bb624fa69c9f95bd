/*
 * Carries one ScheduleReminderData object as the data payload on top of BaseResponse. setData
 * replaces the stored reference without copying the object.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.ScheduleReminderData;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class ScheduleReminderResponse extends BaseResponse {

    @Expose
    private ScheduleReminderData data;

    public ScheduleReminderData getData() {
        return data;
    }

    public void setData(ScheduleReminderData data) {
        this.data = data;
    }
}
