/*
 * Declares the callbacks a presenter can call on the customised reminder screen: loading
 * indicators, buttons disabled around a request, separate outcomes for save, update and delete,
 * and closing the screen.
 */
package cn.dradaria.care.activities.schedule;

import cn.dradaria.care.bean.ScheduleReminderInfo;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The customised reminder screen as CustomizeReminderPresenter drives it.
 */
public interface ReminderView {
    void showLoading();

    void dismissLoading();

    void onError();

    void onLoadCompleted();

    void disableButtons();

    void enableButtons();

    void onSaveSuccess(ScheduleReminderInfo info);

    void onSaveFailed(BaseResponse response);

    void onUpdateFailed(BaseResponse response);

    void onDeleteSuccess();

    void onDeleteFailed(BaseResponse response);

    void closeActivity();
}
