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
        this.view = view;
        detachIfNull(view);
    }

    public void addReminder(ScheduleReminderInfo info) {
        save(info, true);
    }

    @Override
    public void updateReminder(ScheduleReminderInfo info) {
        save(info, false);
    }

    private void save(ScheduleReminderInfo info, boolean create) {
        if (view == null) {
            return;
        }
        view.disableButtons();
        view.showLoading();
        saveReminder(info, saved -> {
            if (view != null) {
                view.onSaveSuccess(saved);
            }
        }, r -> {
            if (view != null) {
                if (create) {
                    view.onSaveFailed(r);
                } else {
                    view.onUpdateFailed(r);
                }
            }
        }, () -> {
            if (view != null) {
                view.dismissLoading();
                view.enableButtons();
            }
        });
    }

    @Override
    public void deleteReminder(ScheduleReminderInfo info) {
        if (view == null) {
            return;
        }
        view.disableButtons();
        removeReminder(info, r -> {
            if (view != null) {
                view.onDeleteSuccess();
            }
        }, r -> {
            if (view != null) {
                view.onDeleteFailed(r);
            }
        }, () -> {
            if (view != null) {
                view.enableButtons();
            }
        });
    }
}
