package cn.dradaria.care.activities.schedule;

import cn.dradaria.care.bean.ReminderTipInfo;
import cn.dradaria.care.bean.ScheduleReminderInfo;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * The school reminder screen as SchoolReminderPresenter drives it.
 */
public interface SchoolReminderView {
    void showLoading();

    void hideLoading();

    void onError();

    void onReminderLoaded(List data);

    void onLoadFailed(BaseResponse response);

    void onLoadCompleted();

    void onQueryFailed(BaseResponse response);

    void onLabelsLoaded(List data);

    void onLabelFailed(BaseResponse response);

    /** A new label was stored: it becomes available and selected. */
    void onLabelSelected(ReminderTipInfo label);

    /** A label was deleted: it leaves the lists. */
    void onLabelAdded(ReminderTipInfo label);

    /** The names of the means of transport. */
    void onVehiclesLoaded(List data);

    void disableSaveButtons();

    void enableSaveButtons();

    void showSaveSuccess(ScheduleReminderInfo data);

    /** The reminder was deleted. */
    void showSaveDialog();

    void onSaveFailed(BaseResponse response);

    void onSaveFailedOnInit(BaseResponse response);

    void onUpdateFailed(BaseResponse response);

    void onDeleteFailed(BaseResponse response);

    void onRequestCompleted(BaseResponse response);

    void finishPage();
}
