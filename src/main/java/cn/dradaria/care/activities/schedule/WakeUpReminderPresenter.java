/*
 * Drives the wake-up reminder screen. It loads the reminders behind a loading indicator and saves
 * or deletes one with the save buttons disabled until the request ends. Adding and updating send
 * the same save request.
 */
package cn.dradaria.care.activities.schedule;

import cn.dradaria.care.bean.ScheduleReminderInfo;

import unnamed.ScheduleApi;
import unnamed.UserManager;

/**
 * The wake-up reminder's requests.
 */
public class WakeUpReminderPresenter extends ReminderPresenter {
    private WakeUpReminderView view;

    public WakeUpReminderPresenter(ScheduleApi api, UserManager userManager) {
        super(api, userManager);
    }

    public void attachView(WakeUpReminderView view) {
        this.view = view;
        setScreen(view);
    }

    public void loadReminders(int type) {
        if (view == null) {
            return;
        }
        view.showLoading();
        // As WakeUpReminderView documents, onRequestFinished is the load-failure callback; a
        // thrown error reaches only dismissLoading.
        queryReminders(type, ifAttached(data -> view.onReminderLoaded(data)), ifAttached(r -> view.onRequestFinished(r)),
                ifAttached(() -> view.dismissLoading()));
    }

    public void addReminder(ScheduleReminderInfo info) {
        // There is no separate create path, so an add's failures also go to onSaveResponse.
        updateReminder(info);
    }

    @Override
    public void updateReminder(ScheduleReminderInfo info) {
        if (view == null) {
            return;
        }
        view.disableSaveButtons();
        saveReminder(info, ifAttached(saved -> view.showSaveSuccess(saved)), ifAttached(r -> view.onSaveResponse(r)),
                ifAttached(() -> view.enableSaveButtons()));
    }

    @Override
    public void deleteReminder(ScheduleReminderInfo info) {
        if (view == null) {
            return;
        }
        view.disableSaveButtons();
        // showSaveDialog is the screen's deleted notice.
        removeReminder(info, ifAttached(r -> view.showSaveDialog()), ifAttached(r -> view.onDeleteResponse(r)),
                ifAttached(() -> view.enableSaveButtons()));
    }
}
