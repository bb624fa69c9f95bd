/*
 * Declares the Retrofit endpoints for the watch's reminders, reminder labels and the child's
 * tasks, each returning an RxJava Observable; the request is made when it is subscribed. Every
 * POST sends a JSON body with the need-sign:true header and asks for JSON back. The three GET
 * calls pass only query parameters and send none of these headers. Reminder calls name the watch
 * inside the body, while most task and label calls pass deviceId as a query parameter.
 */
package unnamed;

import cn.dradaria.care.bean.ReminderTipInfo;
import cn.dradaria.care.bean.ScheduleReminderInfo;
import cn.dradaria.care.bean.TaskInfo;
import cn.dradaria.care.bean.TaskReminderVoData;
import cn.dradaria.care.request.DeleteUserTaskRequest;
import cn.dradaria.care.request.QueryTodayStatsTaskRequest;
import cn.dradaria.care.request.RemindertTagsRequest;
import cn.dradaria.care.request.ScheduleReminderRequest;
import cn.dradaria.care.request.SetScheduleReminderIsShowRequest;
import cn.dradaria.care.response.AddDeviceReminderTagsResponse;
import cn.dradaria.care.response.AddUserTaskResponse;
import cn.dradaria.care.response.MonthlyTaskStatisticsResponse;
import cn.dradaria.care.response.TaskDatasResponse;
import cn.dradaria.care.response.TaskReminderResponse;
import cn.dradaria.care.response.TaskTemplatesResponse;
import cn.dradaria.care.response.TodayTaskStatisticsResponse;
import cn.dradaria.care.response.WeeklyTaskStatisticsResponse;
import cn.dradaria.care.response.DeviceReminderTagsResponse;
import cn.dradaria.care.response.QueryScheduleReminderResponse;
import cn.dradaria.care.response.SaveScheduleReminderResponse;
import cn.dradaria.care.response.ScheduleReminderResponse;

import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The watch's reminders (wake-up 1, school 2, meal 3, customised 4) and their labels, and the
 * child's tasks (HABIT, SCHEDULE or custom), their templates, statistics and daily reminder.
 */
public interface ScheduleApi {

    /** The API at the app's server, built from the app component's Retrofit builder. */
    static ScheduleApi create(AppComponent appComponent) {
        return ApiServiceFactory.create(appComponent.getRetrofit(), ScheduleApi.class);
    }

    /** The reminders of one watch on one day (dateStr yyyy-MM-dd), with their shown flag. */
    @POST("api/schedule/reminder/day")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<ScheduleReminderResponse> queryDayReminders(@Body ScheduleReminderRequest request);

    /** The reminders of one type (deviceId and type of the body). */
    @POST("api/schedule/reminder/query")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<QueryScheduleReminderResponse> queryReminders(@Body ScheduleReminderInfo request);

    /** Adds a reminder (no id) or replaces the one with its id; answers the stored reminder. */
    @POST("api/schedule/reminder/save")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<SaveScheduleReminderResponse> saveReminder(@Body ScheduleReminderInfo reminder);

    /**
     * Deletes the reminder sent as the body. The answer is a plain BaseResponse, so success can
     * only be read from its code.
     */
    @POST("api/schedule/reminder/delete")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> deleteReminder(@Body ScheduleReminderInfo reminder);

    /** Shows or hides a reminder on one day. */
    @POST("api/schedule/reminder/show")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> setReminderShow(@Body SetScheduleReminderIsShowRequest request);

    /** The labels of one tag type: the watch's own and the preset ones. */
    @POST("api/schedule/tags/query")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<DeviceReminderTagsResponse> queryTags(@Body RemindertTagsRequest request);

    /**
     * deviceId goes in the query string, and the label to add is the JSON body.
     */
    @POST("api/schedule/tags/add")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<AddDeviceReminderTagsResponse> addTag(@Query("deviceId") String deviceId, @Body ReminderTipInfo tag);

    /**
     * Same split as addTag: the watch goes in the query string and the label to remove goes in the
     * body.
     */
    @POST("api/schedule/tags/delete")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> deleteTag(@Query("deviceId") String deviceId, @Body ReminderTipInfo tag);

    /** The watch's tasks; a null taskType gives all of them. */
    @GET("api/task/list")
    Observable<TaskDatasResponse> queryTasks(@Query("deviceId") String deviceId, @Query("taskType") String taskType);

    /**
     * Templates of one task type for one watch. As with queryTasks, both values are query
     * parameters, and Retrofit leaves a null one out of the URL.
     */
    @GET("api/task/templates")
    Observable<TaskTemplatesResponse> queryTaskTemplates(@Query("deviceId") String deviceId, @Query("taskType") String taskType);

    /**
     * Creates a task for the watch named in the query string, sending the task as the JSON body.
     */
    @POST("api/task/add")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<AddUserTaskResponse> addTask(@Query("deviceId") String deviceId, @Body TaskInfo task);

    /**
     * Same query and body layout as addTask, with the same response type, but posts to the update
     * path.
     */
    @POST("api/task/update")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<AddUserTaskResponse> updateTask(@Query("deviceId") String deviceId, @Body TaskInfo task);

    /**
     * The deletion request travels as the body, and the watch goes in the query string.
     */
    @POST("api/task/delete")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<BaseResponse> deleteTask(@Query("deviceId") String deviceId, @Body DeleteUserTaskRequest request);

    /**
     * Today, week and month statistics share one request type, so only the path chooses the
     * period.
     */
    @POST("api/task/statistics/today")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<TodayTaskStatisticsResponse> queryTodayStatistics(@Body QueryTodayStatsTaskRequest request);

    /**
     * Same body as queryTodayStatistics; the week path selects the period.
     */
    @POST("api/task/statistics/week")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<WeeklyTaskStatisticsResponse> queryWeeklyStatistics(@Body QueryTodayStatsTaskRequest request);

    /**
     * Same body as queryTodayStatistics; the month path selects the period.
     */
    @POST("api/task/statistics/month")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<MonthlyTaskStatisticsResponse> queryMonthlyStatistics(@Body QueryTodayStatsTaskRequest request);

    /**
     * GET and POST share the path api/task/reminder: this call reads the watch's daily task
     * reminder, and the next one saves it.
     */
    @GET("api/task/reminder")
    Observable<TaskReminderResponse> queryTaskReminder(@Query("deviceId") String deviceId);

    /**
     * Unlike queryTaskReminder, no deviceId query parameter is sent. The answer has the same type
     * as the read.
     */
    @POST("api/task/reminder")
    @Headers({"need-sign:true", "Content-Type:application/json", "Accept:application/json"})
    Observable<TaskReminderResponse> saveTaskReminder(@Body TaskReminderVoData reminder);
}
