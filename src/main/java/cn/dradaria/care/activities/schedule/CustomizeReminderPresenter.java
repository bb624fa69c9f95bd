/*
 * Sends customised reminder saves and deletes for a ReminderView through ReminderPresenter's
 * saveReminder and removeReminder, with each callback wrapped by ifAttached. Create and update
 * share one save path and differ only in which failure the view hears about. Buttons are disabled
 * while a request runs and re-enabled in the final callback.
 */
package cn.dradaria.care.activities.schedule;

import cn.dradaria.care.bean.ScheduleReminderInfo;

import unnamed.ScheduleApi;
import unnamed.UserManager;

/**
 * The customised reminder's requests.
 */
public class CustomizeReminderPresenter extends ReminderPresenter {
    private ReminderView view;

    public CustomizeReminderPresenter(ScheduleApi api, UserManager userManager) {
        super(api, userManager);
    }

    public void setView(ReminderView view) {
        // The view is kept here and also handed to the base presenter through setScreen.
        this.view = view;
        setScreen(view);
    }

    public void addReminder(ScheduleReminderInfo info) {
        save(info, true);
    }

    @Override
    public void updateReminder(ScheduleReminderInfo info) {
        save(info, false);
    }

    private void save(ScheduleReminderInfo info, boolean create) {
        // Without a view the call does nothing and no request is sent.
        if (view == null) {
            return;
        }
        view.disableButtons();
        view.showLoading();
        saveReminder(info, ifAttached(saved -> view.onSaveSuccess(saved)), ifAttached(r -> {
            if (create) {
                view.onSaveFailed(r);
            } else {
                view.onUpdateFailed(r);
            }
        }), ifAttached(() -> {
            view.dismissLoading();
            view.enableButtons();
        }));
    }

    @Override
    public void deleteReminder(ScheduleReminderInfo info) {
        if (view == null) {
            return;
        }
        view.disableButtons();
        // Unlike save, no loading indicator is shown, so the final callback only re-enables the
        // buttons.
        removeReminder(info, ifAttached(r -> view.onDeleteSuccess()), ifAttached(r -> view.onDeleteFailed(r)),
                ifAttached(() -> view.enableButtons()));
    }
}
