/*
 * Carries one TaskListData object as the data payload on top of BaseResponse, rather than a bare
 * List of tasks.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.TaskListData;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class TaskDatasResponse extends BaseResponse {

    @Expose
    private TaskListData data;

    public TaskListData getData() {
        return data;
    }

    public void setData(TaskListData data) {
        this.data = data;
    }

}
