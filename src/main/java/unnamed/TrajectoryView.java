package unnamed;

import com.dorrelix.location.bean.HistoryTrajectoryInfo;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/** What the trajectory screen is told about loading a day's trajectory. */
public interface TrajectoryView {
    void onRequestStart();

    void showTrajectories(List<HistoryTrajectoryInfo> trajectories);

    void onTrajectoryError(BaseResponse response);

    void onError();
}
