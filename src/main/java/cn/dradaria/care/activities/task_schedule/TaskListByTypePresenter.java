/*
 * Fetches either the current device's tasks or its task templates of one type and hands the result
 * to a TaskListByTypeView. attachView must come first. Both loaders show loading, then pass the
 * data, the response given to the second handler, and the loading dismissal to the view through
 * ifAttached.
 */
package cn.dradaria.care.activities.task_schedule;

import cn.dradaria.care.activities.schedule.ReminderPresenter;
import cn.dradaria.care.response.TaskDatasResponse;
import cn.dradaria.care.response.TaskTemplatesResponse;

import unnamed.ScheduleApi;
import unnamed.UserManager;

/**
 * Loads the child's tasks, or the task templates, of one type.
 */
public class TaskListByTypePresenter extends ReminderPresenter {
    private TaskListByTypeView view;

    public TaskListByTypePresenter(ScheduleApi api, UserManager userManager) {
        super(api, userManager);
    }

    public void attachView(TaskListByTypeView view) {
        this.view = view;
        setScreen(view);
    }

    public void loadTasks(String taskType) {
        // With no view set, nothing is requested and loading is never shown.
        if (view == null) {
            return;
        }
        view.showLoading();
        call(api.queryTasks(deviceId(), taskType), ifAttached((TaskDatasResponse r) -> view.onTasksLoaded(r.getData())),
                ifAttached(r -> view.onActionResponse(r)), ifAttached(() -> view.dismissLoading()));
    }

    public void loadTemplates(String taskType) {
        if (view == null) {
            return;
        }
        view.showLoading();
        call(api.queryTaskTemplates(deviceId(), taskType), ifAttached((TaskTemplatesResponse r) -> view.onTemplatesLoaded(r.getData())),
                ifAttached(r -> view.onTemplatesLoadFailed(r)), ifAttached(() -> view.dismissLoading()));
    }
}
