/*
 * Screen callbacks TaskSettingPresenter uses for loading state, showing a fetched reminder, and a
 * save's outcome.
 */
package cn.dradaria.care.activities.task_schedule;

import cn.dradaria.care.bean.TaskReminderVoData;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The task reminder setting as TaskSettingPresenter drives it.
 */
public interface TaskSettingView {
    void showLoading();

    void dismissLoading();

    void onError();

    void onComplete();

    void showReminder(TaskReminderVoData data);

    void showSaveSuccess(TaskReminderVoData data);

    /**
     * Gets the response that saveReminder passes to its second handler.
     */
    void onSaveFailed(BaseResponse response);

    void onUpdateFailed(BaseResponse response);
}
