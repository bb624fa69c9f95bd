/*
 * Adds one TaskReminderVoData under data. It has a getter only, so the value comes solely from
 * Gson parsing.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.TaskReminderVoData;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

/**
 * The daily task reminder of a watch.
 */
public class TaskReminderResponse extends BaseResponse {
    @Expose
    private TaskReminderVoData data;

    public TaskReminderVoData getData() {
        return data;
    }
}
