package cn.dradaria.care.response;

import cn.dradaria.care.bean.TaskListData;

import com.lk.baselibrary.base.BaseResponse;

import unnamed.SerializedField;

/**
 * Task list reply; data is a TaskListData wrapper rather than a plain list.
 */
public class TaskDatasResponse extends BaseResponse {

    @SerializedField
    private TaskListData data;

    public TaskListData getData() {
        return data;
    }

    public void setData(TaskListData data) {
        this.data = data;
    }

}
