/*
 * Sends add, update and delete requests for one of the current device's tasks, queries tasks by
 * type, and reports to a TaskTemplateEditView. Add and update go through change, which disables
 * the view's actions and shows loading first, then in its third handler ends loading and enables
 * the actions again. Delete disables and re-enables actions but shows no loading. The three
 * changes need attachView first; loadTasksByType sends its query either way.
 */
package cn.dradaria.care.activities.task_schedule;

import cn.dradaria.care.activities.schedule.ReminderPresenter;
import cn.dradaria.care.bean.TaskInfo;
import cn.dradaria.care.request.DeleteUserTaskRequest;
import cn.dradaria.care.response.AddUserTaskResponse;
import cn.dradaria.care.response.TaskDatasResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.ScheduleApi;
import unnamed.UserManager;

/**
 * Adds, changes and deletes one of the child's tasks, and finds the tasks of a type.
 */
public class TaskTemplatePresenter extends ReminderPresenter {
    private TaskTemplateEditView view;

    public TaskTemplatePresenter(ScheduleApi api, UserManager userManager) {
        super(api, userManager);
    }

    public void attachView(TaskTemplateEditView view) {
        this.view = view;
        setScreen(view);
    }

    public void loadTasksByType(String taskType) {
        // The second handler ignores its response here; the list reaches the view only through
        // ifAttached.
        call(api.queryTasks(deviceId(), taskType), ifAttached((TaskDatasResponse r) -> view.onTaskListLoaded(r.getData())), r -> { }, () -> { });
    }

    /**
     * The success and failure consumers are used as given, so addTask and updateTask wrap them in
     * ifAttached themselves.
     */
    private void change(Observable<AddUserTaskResponse> request, Consumer<TaskInfo> onSuccess, Consumer<com.lk.baselibrary.base.BaseResponse> onFailure) {
        if (view == null) {
            return;
        }
        view.disableActions();
        view.showLoadingView();
        call(request, (AddUserTaskResponse r) -> onSuccess.accept(r.getData()), onFailure, ifAttached(() -> {
            view.onLoadingFinished();
            view.enableActions();
        }));
    }

    public void addTask(TaskInfo task) {
        change(api.addTask(deviceId(), task), ifAttached(data -> view.onTaskInfoLoaded(data)), ifAttached(r -> view.onAddResponse(r)));
    }

    public void updateTask(TaskInfo task) {
        change(api.updateTask(deviceId(), task), ifAttached(data -> view.onTaskInfoUpdated(data)), ifAttached(r -> view.onUpdateResponse(r)));
    }

    public void deleteTask(String id) {
        if (view == null) {
            return;
        }
        DeleteUserTaskRequest request = new DeleteUserTaskRequest();
        request.setId(id);
        view.disableActions();
        // On success the view gets the id that was sent, not anything read from the response.
        call(api.deleteTask(deviceId(), request), ifAttached(r -> view.onTaskDeleted(id)), ifAttached(r -> view.onDeleteResponse(r)),
                ifAttached(() -> view.enableActions()));
    }
}
