/*
 * Loads, requests and resets the SIM balance and data replies of one watch through ApiService;
 * each call sends the watch's imei with the stored user's openid and access token. loadTraffic may
 * set the imei that the other two calls reuse, and until one is set every call falls back to the
 * current device. Every request passes through lifecycleProvider.bind with lifecycleSubject and
 * RxSchedulers.ioToMain, and answers reach the CheckTrafficView only while one is attached.
 */
package unnamed;

import android.annotation.SuppressLint;

import cn.dradaria.care.bean.TrafficResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * Queries the watch's SIM balance and data by SMS (getway/inquire/{imei}): reads the replies,
 * sends a query (type 1 balance, 0 data) and clears the records, for the current user.
 */
public class CheckTrafficPresenter extends BasePresenter2<CheckTrafficView, ActivityEvent> {
    private final ApiService apiService;
    private final DeviceInfoSource deviceInfoSource;
    /**
     * The last non-null imei given to loadTraffic; null until then.
     */
    private String imei;

    public CheckTrafficPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject,
            LifecycleSubject2<ActivityEvent> lifecycleProvider, ApiService apiService,
            DeviceInfoSource deviceInfoSource) {
        super(view, lifecycleSubject, lifecycleProvider);
        this.apiService = apiService;
        this.deviceInfoSource = deviceInfoSource;
    }

    /**
     * Example: after loadTraffic("A"), sendQuery uses A even if the current device changes, and a
     * later loadTraffic(null) still keeps A.
     */
    private String imei() {
        return imei != null ? imei : deviceInfoSource.getCurrentDevice().getImei();
    }

    @SuppressLint("CheckResult")
    public void loadTraffic(String imei) {
        if (imei != null) {
            this.imei = imei;
        }
        lifecycleProvider.bind(apiService.queryTrafficUsage(imei(),
                        deviceInfoSource.getUserInfo().getOpenid(),
                        deviceInfoSource.getUserInfo().getAccesstoken()), lifecycleSubject)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver2<TrafficResponse>() {
                    @Override
                    public void onSuccess(TrafficResponse response) {
                        if (view == null) {
                            return;
                        }
                        // A null list and an empty list both show the empty state, so
                        // showTrafficList always gets at least one item.
                        if (response.getTrafficBeanList() == null || response.getTrafficBeanList().isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showTrafficList(response.getTrafficBeanList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and other stream errors go to showNetworkError after the base
                        // handling; a failure answer from the server is not handled here.
                        super.onError(e);
                        if (view != null) {
                            view.showNetworkError();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void sendQuery(int type) {
        lifecycleProvider.bind(apiService.requestInquiry(imei(),
                        deviceInfoSource.getUserInfo().getOpenid(),
                        deviceInfoSource.getUserInfo().getAccesstoken(), type), lifecycleSubject)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            view.onQuerySent();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void resetTraffic() {
        lifecycleProvider.bind(apiService.getTrafficUsage(imei(),
                        deviceInfoSource.getUserInfo().getOpenid(),
                        deviceInfoSource.getUserInfo().getAccesstoken()), lifecycleSubject)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver2<TrafficResponse>() {
                    @Override
                    public void onSuccess(TrafficResponse response) {
                        if (view != null) {
                            view.onResetSuccess();
                        }
                    }
                });
    }
}
