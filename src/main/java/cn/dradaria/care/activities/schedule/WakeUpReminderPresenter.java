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
        detachIfNull(view);
    }

    public void loadReminders(int type) {
        if (view == null) {
            return;
        }
        view.showLoading();
        queryReminders(type, data -> {
            if (view != null) {
                view.onReminderLoaded(data);
            }
        }, r -> {
            if (view != null) {
                view.onRequestFinished(r);
            }
        }, () -> {
            if (view != null) {
                view.dismissLoading();
            }
        });
    }

    public void addReminder(ScheduleReminderInfo info) {
        updateReminder(info);
    }

    @Override
    public void updateReminder(ScheduleReminderInfo info) {
        if (view == null) {
            return;
        }
        view.disableSaveButtons();
        saveReminder(info, saved -> {
            if (view != null) {
                view.showSaveSuccess(saved);
            }
        }, r -> {
            if (view != null) {
                view.onSaveResponse(r);
            }
        }, () -> {
            if (view != null) {
                view.enableSaveButtons();
            }
        });
    }

    @Override
    public void deleteReminder(ScheduleReminderInfo info) {
        if (view == null) {
            return;
        }
        view.disableSaveButtons();
        removeReminder(info, r -> {
            if (view != null) {
                view.showSaveDialog();
            }
        }, r -> {
            if (view != null) {
                view.onDeleteResponse(r);
            }
        }, () -> {
            if (view != null) {
                view.enableSaveButtons();
            }
        });
    }
}
