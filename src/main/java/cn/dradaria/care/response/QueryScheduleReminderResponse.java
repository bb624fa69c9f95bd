/*
 * Carries a list of ScheduleReminderInfo as the data payload on top of BaseResponse. The getter
 * returns the stored list itself, so changes made through it change this response.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.ScheduleReminderInfo;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class QueryScheduleReminderResponse extends BaseResponse {

    @Expose
    private List<ScheduleReminderInfo> data;

    public List<ScheduleReminderInfo> getData() {
        return data;
    }

    public void setData(List<ScheduleReminderInfo> data) {
        this.data = data;
    }
}
