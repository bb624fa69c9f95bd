/*
 * Drives the school reminder screen with the shared request helpers: its reminder, its labels
 * under the school tag type, and the transport names under the transportation tag type. It keeps
 * its own view, set by attachView, and repeats the base class's load, save and delete flows with
 * the school screen's callbacks.
 */
package cn.dradaria.care.activities.schedule;

import cn.dradaria.care.bean.ReminderTipInfo;
import cn.dradaria.care.bean.ScheduleReminderInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScheduleApi;
import unnamed.UserManager;

/**
 * The school reminder's requests: the reminder, its labels and the means of transport.
 */
public class SchoolReminderPresenter extends ReminderPresenter {
    static final String TAG_SCHOOL = "school";
    static final String TAG_TRANSPORTATION = "transportation";

    /**
     * Separate from the base class's meal view, which stays null here; the overrides below use
     * this one.
     */
    private SchoolReminderView view;

    public SchoolReminderPresenter(ScheduleApi api, UserManager userManager) {
        super(api, userManager);
    }

    public void attachView(SchoolReminderView view) {
        this.view = view;
        setScreen(view);
    }

    @Override
    public void loadReminder(int type) {
        if (view == null) {
            return;
        }
        view.showLoading();
        queryReminders(type, ifAttached(data -> view.onReminderLoaded(data)), ifAttached(r -> view.onLoadFailed(r)),
                ifAttached(() -> view.hideLoading()));
    }

    @Override
    public void loadLabels() {
        queryTags(TAG_SCHOOL, ifAttached(data -> view.onLabelsLoaded(data)), ifAttached(r -> view.onLabelFailed(r)));
    }

    public void loadVehicles() {
        // The success path checks the view directly rather than through ifAttached, and it passes
        // on only the tags' names, in server order.
        queryTags(TAG_TRANSPORTATION, data -> {
            List<String> names = new ArrayList<>();
            // A null data list yields an empty list rather than no callback.
            if (data != null) {
                for (ReminderTipInfo tag : data) {
                    names.add(tag.getTagName());
                }
            }
            if (view != null) {
                view.onVehiclesLoaded(names);
            }
        }, ifAttached(r -> view.onQueryFailed(r)));
    }

    public void addLabel(String name) {
        addTag(TAG_SCHOOL, name, ifAttached(label -> view.onLabelSelected(label)), ifAttached(r -> view.onLabelFailed(r)));
    }

    public void deleteLabel(ReminderTipInfo label) {
        // As SchoolReminderView documents, onLabelAdded is the deleted-label callback: the screen
        // removes the label passed in.
        removeTag(label, ifAttached(r -> view.onLabelAdded(label)), ifAttached(r -> view.onLabelFailed(r)));
    }

    public void addReminder(ScheduleReminderInfo info) {
        save(info, true);
    }

    @Override
    public void updateReminder(ScheduleReminderInfo info) {
        save(info, false);
    }

    /**
     * create only picks onSaveFailed or onUpdateFailed; the request is the same either way.
     */
    private void save(ScheduleReminderInfo info, boolean create) {
        if (view == null) {
            return;
        }
        view.disableSaveButtons();
        saveReminder(info, ifAttached(saved -> view.showSaveSuccess(saved)), ifAttached(r -> {
            if (create) {
                view.onSaveFailed(r);
            } else {
                view.onUpdateFailed(r);
            }
        }), ifAttached(() -> view.enableSaveButtons()));
    }

    @Override
    public void deleteReminder(ScheduleReminderInfo info) {
        if (view == null) {
            return;
        }
        view.disableSaveButtons();
        // A successful delete calls showSaveDialog, which the screen treats as the deleted notice.
        removeReminder(info, ifAttached(r -> view.showSaveDialog()), ifAttached(r -> view.onDeleteFailed(r)),
                ifAttached(() -> view.enableSaveButtons()));
    }
}
