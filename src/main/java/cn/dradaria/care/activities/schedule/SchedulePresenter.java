/*
 * Fetches one day's reminders and stores them in ScheduleController under that day's midnight,
 * which also publishes the day to the refresh observers. Changing whether a reminder is shown on a
 * day reloads that day afterwards. Failures are ignored in both cases.
 */
package cn.dradaria.care.activities.schedule;

import cn.dradaria.care.bean.ScheduleReminderInfo;
import cn.dradaria.care.request.ScheduleReminderRequest;
import cn.dradaria.care.request.SetScheduleReminderIsShowRequest;
import cn.dradaria.care.response.ScheduleReminderResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ScheduleApi;
import unnamed.UserManager;

/**
 * The schedule: the reminders of a day, put into ScheduleController, and showing or hiding one
 * of them on that day.
 */
public class SchedulePresenter extends ReminderPresenter {
    private CreateTaskView view;

    public SchedulePresenter(ScheduleApi api, UserManager userManager) {
        super(api, userManager);
    }

    /**
     * An overload of the base attach(Object), not an override; it sets only this class's view and
     * the shared screen flag.
     */
    public void attach(CreateTaskView view) {
        this.view = view;
        setScreen(view);
    }

    private static String dateStr(long dateTime) {
        // Formats in the device's time zone with US-locale digits. Each call builds its own
        // formatter, so no formatter is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(dateTime));
    }

    public void selectDate(final long dateTime) {
        ScheduleReminderRequest request = new ScheduleReminderRequest();
        request.setDeviceId(deviceId());
        request.setDateStr(dateStr(dateTime));
        call(api.queryDayReminders(request),
                (ScheduleReminderResponse r) -> ScheduleController.getInstance().putScheduleData(dateTime, r.getData()),
                r -> { }, () -> { });
    }

    public void updateReminderShow(final long dateTime, ScheduleReminderInfo info, int isShow) {
        SetScheduleReminderIsShowRequest request = new SetScheduleReminderIsShowRequest();
        request.setDeviceId(deviceId());
        request.setDateStr(dateStr(dateTime));
        request.setId(info.getId());
        request.setType(info.getType());
        request.setIsShow(isShow);
        // Success reloads the same day, so the controller's copy and its observers reflect the
        // change.
        call(api.setReminderShow(request), r -> selectDate(dateTime), r -> { }, () -> { });
    }
}
