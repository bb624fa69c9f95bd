/*
 * Queries the current device's tasks and its today, weekly and monthly task statistics, and puts
 * each result into its own MutableLiveData, which the task pages observe through the getters. Of
 * the statistics, only today's also reaches the attached TaskMainView. Task-query responses on the
 * second handler go to the view; the second handlers of the three statistics queries do nothing.
 * loadStatistics builds one request object and sends it to all three statistics endpoints.
 */
package cn.dradaria.care.activities.task_schedule;

import androidx.lifecycle.MutableLiveData;

import cn.dradaria.care.activities.schedule.ReminderPresenter;
import cn.dradaria.care.bean.MonthlyTaskStatistics;
import cn.dradaria.care.bean.TaskListData;
import cn.dradaria.care.bean.ToadayTaskStatistics;
import cn.dradaria.care.request.QueryTodayStatsTaskRequest;
import cn.dradaria.care.response.MonthlyTaskStatisticsResponse;
import cn.dradaria.care.response.TaskDatasResponse;
import cn.dradaria.care.response.TodayTaskStatisticsResponse;
import cn.dradaria.care.response.WeeklyTaskStatisticsResponse;

import com.lk.baselibrary.dao.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ScheduleApi;
import unnamed.UserManager;

/**
 * The child's task list and task statistics (today, the last week by day, the month's tasks),
 * published as live data for the task pages.
 */
public class TaskMainPresenter extends ReminderPresenter {
    /**
     * Each holder is set only from a success handler, so it keeps the last successful value when a
     * later call fails.
     */
    private final MutableLiveData<TaskListData> tasks = new MutableLiveData<>();
    private final MutableLiveData<ToadayTaskStatistics> todayStatistics = new MutableLiveData<>();
    private final MutableLiveData<Map<String, Integer>> weeklyStatistics = new MutableLiveData<>();
    private final MutableLiveData<List<MonthlyTaskStatistics>> monthlyStatistics = new MutableLiveData<>();
    private TaskMainView view;

    public TaskMainPresenter(ScheduleApi api, UserManager userManager) {
        super(api, userManager);
    }

    public void attachView(TaskMainView view) {
        this.view = view;
        setScreen(view);
    }

    public MutableLiveData<TaskListData> getTasksLiveData() {
        return tasks;
    }

    public MutableLiveData<ToadayTaskStatistics> getTodayStatistics() {
        return todayStatistics;
    }

    public MutableLiveData<Map<String, Integer>> getWeeklyStatistics() {
        return weeklyStatistics;
    }

    public MutableLiveData<List<MonthlyTaskStatistics>> getMonthlyStatistics() {
        return monthlyStatistics;
    }

    /** A null taskType loads every task. */
    public void loadTasks(String taskType) {
        // The task list goes to live data with or without a view; only the second handler needs
        // the view.
        call(api.queryTasks(deviceId(), taskType), (TaskDatasResponse r) -> tasks.setValue(r.getData()),
                ifAttached(r -> view.onActionResponse(r)), () -> { });
    }

    public void loadStatistics() {
        QueryTodayStatsTaskRequest request = new QueryTodayStatsTaskRequest();
        request.setDeviceId(deviceId());
        // With no logged-in user the request is sent with a null openId.
        UserInfo user = userManager.getLoginInfo();
        request.setOpenId(user == null ? null : user.getOpenid());
        // Locale.US keeps the digits ASCII whatever the phone's language; the day comes from the
        // default time zone.
        request.setDateStr(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        call(api.queryTodayStatistics(request), (TodayTaskStatisticsResponse r) -> {
            todayStatistics.setValue(r.getData());
            // This handler is not wrapped in ifAttached, so the view is checked by hand.
            if (view != null) {
                view.onStatisticsLoaded(r.getData());
            }
        }, r -> { }, () -> { });
        // The weekly and monthly queries reuse the same request object, so all three ask about the
        // same device, user and day.
        call(api.queryWeeklyStatistics(request), (WeeklyTaskStatisticsResponse r) -> weeklyStatistics.setValue(r.getData()), r -> { }, () -> { });
        call(api.queryMonthlyStatistics(request), (MonthlyTaskStatisticsResponse r) -> monthlyStatistics.setValue(r.getData()), r -> { }, () -> { });
    }
}
