/*
 * Callbacks through which TaskListByTypePresenter reports loading state, the loaded tasks or
 * templates of one type, and responses for either query.
 */
package cn.dradaria.care.activities.task_schedule;

import cn.dradaria.care.bean.TaskListData;
import cn.dradaria.care.bean.TaskTemplateListData;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The tasks or templates of one type, as TaskListByTypePresenter fills them.
 */
public interface TaskListByTypeView {
    void onRequestStarted();

    void showLoading();

    void dismissLoading();

    void onError();

    void onTasksLoaded(TaskListData taskListData);

    void onTemplatesLoaded(TaskTemplateListData taskTemplateListData);

    /**
     * Gets the response that loadTasks passes to its second handler; the template query uses
     * onTemplatesLoadFailed instead.
     */
    void onActionResponse(BaseResponse response);

    void onTemplatesLoadFailed(BaseResponse response);
}
