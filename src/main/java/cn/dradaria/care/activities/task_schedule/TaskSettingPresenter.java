/*
 * Fetches the current device's task reminder into reminderData and shows it, and saves a reminder,
 * replacing reminderData with the server's answer. Both need setView first, since they return
 * without a request while no view is set.
 */
package cn.dradaria.care.activities.task_schedule;

import cn.dradaria.care.activities.schedule.ReminderPresenter;
import cn.dradaria.care.bean.TaskReminderVoData;
import cn.dradaria.care.response.TaskReminderResponse;

import unnamed.ScheduleApi;
import unnamed.UserManager;

/**
 * Loads and saves the daily task reminder; the loaded reminder is edited in place until saved.
 */
public class TaskSettingPresenter extends ReminderPresenter {
    private TaskSettingView view;
    /**
     * Null until a load or save answers; getReminderData hands this object to the screen.
     */
    private TaskReminderVoData reminderData;

    public TaskSettingPresenter(ScheduleApi api, UserManager userManager) {
        super(api, userManager);
    }

    public void setView(TaskSettingView view) {
        this.view = view;
        setScreen(view);
    }

    public TaskReminderVoData getReminderData() {
        return reminderData;
    }

    public void loadReminder() {
        if (view == null) {
            return;
        }
        view.showLoading();
        call(api.queryTaskReminder(deviceId()), (TaskReminderResponse r) -> {
            reminderData = r.getData();
            // A response with no data sets reminderData to null and leaves the screen as it was.
            if (view != null && reminderData != null) {
                view.showReminder(reminderData);
            }
        }, r -> { }, ifAttached(() -> view.dismissLoading()));
    }

    public void saveReminder(TaskReminderVoData data) {
        if (view == null) {
            return;
        }
        // The device id is written into the caller's own object before sending.
        data.setDeviceId(deviceId());
        view.showLoading();
        call(api.saveTaskReminder(data), (TaskReminderResponse r) -> {
            // The returned data, not the submitted object, becomes reminderData, and it may be
            // null.
            reminderData = r.getData();
            if (view != null) {
                view.showSaveSuccess(reminderData);
            }
        }, ifAttached(r -> view.onSaveFailed(r)), ifAttached(() -> view.dismissLoading()));
    }
}
