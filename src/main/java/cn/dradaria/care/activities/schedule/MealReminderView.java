package cn.dradaria.care.activities.schedule;

import cn.dradaria.care.bean.ReminderTipInfo;
import cn.dradaria.care.bean.ScheduleReminderInfo;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * The meal reminder screen as ReminderPresenter drives it.
 */
public interface MealReminderView {
    void showLoading();

    void hideLoading();

    void onError();

    void onReminderLoaded(List data);

    void onLoadFailed(BaseResponse baseResponse);

    void onLoadCompleted();

    void onLabelsLoaded(List data);

    void onFetchFailed(BaseResponse baseResponse);

    /** A new label was stored: it becomes available and selected. */
    void onLabelSelected(ReminderTipInfo item);

    /** A label was deleted: it leaves the lists. */
    void onLabelAdded(ReminderTipInfo data);

    void onRequestFailed(BaseResponse baseResponse);

    void disableButtons();

    void enableButtons();

    void onSaveSuccess(ScheduleReminderInfo data);

    void onSaveFailed(BaseResponse baseResponse);

    void onCreateFailed(BaseResponse baseResponse);

    void onUpdateFailed(BaseResponse baseResponse);

    void onDeleteSuccess();

    void onDeleteFailed(BaseResponse baseResponse);

    void closeActivity();
}
