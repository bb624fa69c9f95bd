package cn.dradaria.care.activities.schedule;

import cn.dradaria.care.bean.ScheduleReminderInfo;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * The wake-up reminder screen as WakeUpReminderPresenter drives it.
 */
public interface WakeUpReminderView {
    void showLoading();

    void dismissLoading();

    void onRequestStarted();

    /** Loading the reminder failed. */
    void onRequestFinished(BaseResponse response);

    void onError();

    void onReminderLoaded(List reminders);

    void disableSaveButtons();

    void enableSaveButtons();

    void showSaveSuccess(ScheduleReminderInfo data);

    /** The reminder was deleted. */
    void showSaveDialog();

    void onSaveResponse(BaseResponse data);

    void onDeleteResponse(BaseResponse data);

    void onActionResponse(BaseResponse response);

    void close();
}
