/*
 * Loads a watch's WiFi list for a view. It reads the current device's IMEI, queries the location
 * API in the background, and delivers results on the main thread. Each callback checks the
 * listener field, because clearListener may set it to null before a response arrives. The listener
 * is shown loading on subscribe and hidden on every outcome. Results are tagged before display,
 * and timeout errors are told apart from other failures.
 */
package unnamed;

import android.util.Log;

import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.dorrelix.location.bean.WifiInfoBean;
import com.dorrelix.location.retrofit.request.GetWatchWiFiListRequest;
import com.dorrelix.location.retrofit.response.GetWatchWiFiListResponse;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class WatchWifiPresenter {

    LocationApi api;
    private WifiListView listener;
    UserManager userInfoProvider;


    public WatchWifiPresenter(LocationApi api, UserManager userInfoProvider) {
        this.api = api;
        this.userInfoProvider = userInfoProvider;
    }


    public void requestWatchWifiList() {
        DeviceInfo deviceBean = userInfoProvider.getDeviceInfo();
        // Without device info no request is made and the listener gets no callbacks.
        if (deviceBean == null) {
            return;
        }
        GetWatchWiFiListRequest request = new GetWatchWiFiListRequest();
        request.setImei(deviceBean.getImei());
        // The retry sits before the timeout, so a failed query is re-subscribed up to twice (three
        // attempts in all) and the 10-second limit applies to the retried sequence as a whole.
        api.queryWatchWifiList(request)
                .subscribeOn(Schedulers.io())
                .retry(2L)
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new BaseObserver2<GetWatchWiFiListResponse>() {
                    @Override
                    public void handleError(GetWatchWiFiListResponse response) {
                        super.handleError(response);
                        // Logs the whole failed response as JSON before the listener hears of it.
                        Logs.infoWithTag("Location", "getWatchWifi onFailure:" + new com.google.gson.Gson().toJson(response));
                        if(listener!=null){
                            listener.hideLoading();
                            listener.showFailure(response);
                        }
                    }

                    @Override
                    public void onSuccess(GetWatchWiFiListResponse t) {
                        if (listener != null) {
                            listener.hideLoading();
                            List<WifiInfoBean> body = t.getData();
                            // Only the first entry gets the watch source label, while every entry
                            // gets type 1. A null or empty list is still passed on as it is.
                            if (body != null && body.size() > 0) {
                                body.get(0).setSrc(MyApplication.getAppContext().getString(R.string.watch_wifi_source));
                                for (WifiInfoBean item : body) {
                                    item.setType(1);
                                }
                            }
                            listener.showWifiList(body);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("Location", "getWatchWifi onError:" + e.toString());
                        super.onError(e);
                        if (listener != null) {
                            listener.hideLoading();
                            // Both socket timeouts and the timeout operator's TimeoutException map
                            // to showTimeout; every other error maps to onError.
                            if (e instanceof SocketTimeoutException || e instanceof TimeoutException)
                                listener.showTimeout();
                            else listener.onError();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (listener != null) {
                            listener.showLoading();
                        }
                    }
                });
    }

    /**
     * Clear this when the view goes away, so later callbacks skip the view.
     */
    public void clearListener() {
        listener = null;
    }

    public void setListener(WifiListView listener) {
        this.listener = listener;
    }

}
