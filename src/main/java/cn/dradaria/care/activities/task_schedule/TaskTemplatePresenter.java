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
        detachIfNull(view);
    }

    public void loadTasksByType(String taskType) {
        call(api.queryTasks(deviceId(), taskType), (TaskDatasResponse r) -> {
            if (view != null) {
                view.onTaskListLoaded(r.getData());
            }
        }, r -> { }, () -> { });
    }

    private void change(Observable<AddUserTaskResponse> request, Consumer<TaskInfo> onSuccess, Consumer<com.lk.baselibrary.base.BaseResponse> onFailure) {
        if (view == null) {
            return;
        }
        view.disableActions();
        view.showLoadingView();
        call(request, (AddUserTaskResponse r) -> onSuccess.accept(r.getData()), onFailure, () -> {
            if (view != null) {
                view.onLoadingFinished();
                view.enableActions();
            }
        });
    }

    public void addTask(TaskInfo task) {
        change(api.addTask(deviceId(), task), data -> {
            if (view != null) {
                view.onTaskInfoLoaded(data);
            }
        }, r -> {
            if (view != null) {
                view.onAddResponse(r);
            }
        });
    }

    public void updateTask(TaskInfo task) {
        change(api.updateTask(deviceId(), task), data -> {
            if (view != null) {
                view.onTaskInfoUpdated(data);
            }
        }, r -> {
            if (view != null) {
                view.onUpdateResponse(r);
            }
        });
    }

    public void deleteTask(String id) {
        if (view == null) {
            return;
        }
        DeleteUserTaskRequest request = new DeleteUserTaskRequest();
        request.setId(id);
        view.disableActions();
        call(api.deleteTask(deviceId(), request), r -> {
            if (view != null) {
                view.onTaskDeleted(id);
            }
        }, r -> {
            if (view != null) {
                view.onDeleteResponse(r);
            }
        }, () -> {
            if (view != null) {
                view.enableActions();
            }
        });
    }
}
