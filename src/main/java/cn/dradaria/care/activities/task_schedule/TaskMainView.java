package cn.dradaria.care.activities.task_schedule;

import cn.dradaria.care.bean.ToadayTaskStatistics;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;
import java.util.Map;

/**
 * The task screen as TaskMainPresenter drives it; its pages read the presenter's live data.
 */
public interface TaskMainView {
    void onRequestStarted();

    void showLoading();

    void dismissLoading();

    void onError();

    void onListLoaded(List customTasks);

    void onStatisticsLoaded(ToadayTaskStatistics statisticsInfo);

    void onActionResponse(BaseResponse response);

    void onUpdateResponse(BaseResponse response);

    void onMapLoaded(Map message);
}
