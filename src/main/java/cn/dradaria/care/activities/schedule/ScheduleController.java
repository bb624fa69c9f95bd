package cn.dradaria.care.activities.schedule;

import androidx.lifecycle.MutableLiveData;

import cn.dradaria.care.bean.ScheduleReminderData;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared state of the schedule screens: the selected day, the day whose reminders were just
 * loaded, and the loaded reminders by day (each day is its midnight in milliseconds).
 */
public final class ScheduleController {
    private static final ScheduleController INSTANCE = new ScheduleController();

    private final MutableLiveData<Long> selectedDate = new MutableLiveData<>();
    private final MutableLiveData<Long> refreshDate = new MutableLiveData<>();
    private final Map<Long, ScheduleReminderData> scheduleData = new HashMap<>();

    private ScheduleController() {
    }

    public static ScheduleController getInstance() {
        return INSTANCE;
    }

    public MutableLiveData<Long> getSelectedDate() {
        return selectedDate;
    }

    public MutableLiveData<Long> getRefreshDate() {
        return refreshDate;
    }

    public ScheduleReminderData getScheduleData(long dateTime) {
        return scheduleData.get(dateTime);
    }

    /** Keeps a day's reminders and tells the observers of that day. */
    public void putScheduleData(long dateTime, ScheduleReminderData data) {
        scheduleData.put(dateTime, data);
        refreshDate.setValue(dateTime);
    }

    /** Today's midnight. */
    public long getTodayTime() {
        return dayStart(System.currentTimeMillis());
    }

    public static long dayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
