/*
 * Carries one TaskTemplateListData object as the data payload on top of BaseResponse. Gson maps
 * the reply's data member onto the exposed field of the same name.
 */
package cn.dradaria.care.response;

import cn.dradaria.care.bean.TaskTemplateListData;

import com.lk.baselibrary.base.BaseResponse;

import com.google.gson.annotations.Expose;

public class TaskTemplatesResponse extends BaseResponse {

    @Expose
    private TaskTemplateListData data;

    public TaskTemplateListData getData() {
        return data;
    }

    public void setData(TaskTemplateListData data) {
        this.data = data;
    }
}
