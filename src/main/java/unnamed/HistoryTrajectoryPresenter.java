/*
 * Asks the location API for one day's trajectory of the watch the user manager holds and passes
 * the outcome to an attached view. The last successful list stays in trajectories for
 * getTrajectories; a server failure clears it, a network error or timeout leaves it. The screen
 * attaches and detaches the view, and every callback skips the view while none is attached.
 */
package unnamed;

import com.dorrelix.location.bean.HistoryTrajectoryInfo;
import com.dorrelix.location.retrofit.request.QueryHistoryTrajectoryRequest;
import com.dorrelix.location.retrofit.response.HistoryTrajectoryResponse;
import com.lk.baselibrary.dao.DeviceInfo;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Loads the current watch's trajectory of one day ("yyyy-MM-dd") and keeps the last one. */
public class HistoryTrajectoryPresenter {
    private final LocationApi api;
    private final UserManager userManager;
    private TrajectoryView view;
    private List<HistoryTrajectoryInfo> trajectories;

    public HistoryTrajectoryPresenter(LocationApi api, UserManager userManager) {
        this.api = api;
        this.userManager = userManager;
    }

    public void attachView(TrajectoryView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public DeviceInfo getDeviceInfo() {
        return userManager.getDeviceInfo();
    }

    public List<HistoryTrajectoryInfo> getTrajectories() {
        return trajectories;
    }

    /** @param date any time of the day, in epoch milliseconds */
    public void loadTrajectories(long date) {
        QueryHistoryTrajectoryRequest request = new QueryHistoryTrajectoryRequest();
        // Needs a current device; a null device info throws here before any request is sent.
        request.setImei(getDeviceInfo().getImei());
        // Formatted in the phone's default time zone with US digits; 86,399,999 ms is 1970-01-01
        // in UTC but 1970-01-02 in UTC+8.
        request.setDay(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(date)));
        api.queryHistoryTrajectory(request)
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new BaseResponseSubscriber<HistoryTrajectoryResponse>() {
                    @Override
                    protected void onStart() {
                        if (view != null) view.onRequestStart();
                    }

                    @Override
                    public void onSuccess(HistoryTrajectoryResponse response) {
                        trajectories = response.getData();
                        if (view != null) view.showTrajectories(trajectories);
                    }

                    @Override
                    public void onFailure(HistoryTrajectoryResponse response) {
                        super.onFailure(response);
                        // Cleared so getTrajectories does not return the data of an earlier
                        // request after the server refuses this one.
                        trajectories = null;
                        if (view != null) view.onTrajectoryError(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) view.onError();
                    }
                });
    }
}
