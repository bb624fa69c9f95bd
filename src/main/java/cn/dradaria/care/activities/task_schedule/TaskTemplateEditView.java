package cn.dradaria.care.activities.task_schedule;

import cn.dradaria.care.bean.TaskInfo;
import cn.dradaria.care.bean.TaskListData;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The task editor as TaskTemplatePresenter drives it.
 */
public interface TaskTemplateEditView {
    void onRequestStarted();

    void showLoadingView();

    void onLoadingFinished();

    void onError();

    void disableActions();

    void enableActions();

    /** The child's tasks of the template's type, to find the one made from the template. */
    void onTaskListLoaded(TaskListData data);

    /** A task was added. */
    void onTaskInfoLoaded(TaskInfo data);

    void onTaskInfoUpdated(TaskInfo data);

    void onTaskDeleted(String data);

    void onAddResponse(BaseResponse response);

    void onUpdateResponse(BaseResponse response);

    void onDeleteResponse(BaseResponse response);

    void onSaveResponse(BaseResponse response);
}
