/*
 * Carries one TaskInfo as the data payload on top of BaseResponse, read and written through plain
 * accessors.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.TaskInfo;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class AddUserTaskResponse extends BaseResponse {

    @Expose
    private TaskInfo data;

    public TaskInfo getData() {
        return data;
    }

    public void setData(TaskInfo data) {
        this.data = data;
    }
}
