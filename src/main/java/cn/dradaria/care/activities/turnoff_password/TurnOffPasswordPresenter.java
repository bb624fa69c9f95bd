/*
 * Reads and writes the current device's shutdown password through TurnOffPasswordApi with the
 * IMEI, openid and access token from DeviceInfoSource, and keeps the last known setting in
 * shutdownData. RxSchedulers.ioToMain is applied to each request before subscribing. Each request
 * shows loading first and is observed by Answer, which hides loading when the request completes or
 * fails and also calls onError on failure. A successful save stores the sent data, so a later
 * status change reuses the stored password digits.
 */
package cn.dradaria.care.activities.turnoff_password;

import android.annotation.SuppressLint;

import cn.dradaria.care.bean.ShutdownVoData;

import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import unnamed.DeviceInfoSource;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;

/**
 * Loads the current watch's shutdown password setting and saves changes to it.
 */
public class TurnOffPasswordPresenter {
    private final TurnOffPasswordApi api;
    private final DeviceInfoSource deviceInfo;
    private TurnOffPasswordView view;
    /**
     * Replaced only by a successful load or save; a failed save keeps the previous value.
     */
    private ShutdownVoData shutdownData;

    public TurnOffPasswordPresenter(TurnOffPasswordApi api, DeviceInfoSource deviceInfo) {
        this.api = api;
        this.deviceInfo = deviceInfo;
    }

    public void setView(TurnOffPasswordView view) {
        this.view = view;
    }

    /** Null until the first load answered. */
    public ShutdownVoData getShutdownData() {
        return shutdownData;
    }

    @SuppressLint("CheckResult")
    public void loadShutdownData() {
        if (view != null) {
            view.showLoading();
        }
        api.getShutdownPassword(deviceInfo.getCurrentDevice().getImei(),
                        deviceInfo.getUserInfo().getOpenid(), deviceInfo.getUserInfo().getAccesstoken())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Answer<ShutdownPasswordResponse>() {
                    @Override
                    public void onSuccess(ShutdownPasswordResponse response) {
                        // A response with no data becomes an empty ShutdownVoData, so this field
                        // is non-null after any successful load.
                        shutdownData = response.getData() != null ? response.getData() : new ShutdownVoData();
                        if (view != null) {
                            view.showShutdownData(shutdownData);
                        }
                    }
                });
    }

    /** Switches the password off (2) or on (1), keeping its digits. */
    public void updateStatus(int status) {
        // A fresh object is built instead of editing shutdownData, so the cached setting changes
        // only when the save succeeds; before any load the password is sent as null.
        ShutdownVoData data = new ShutdownVoData();
        data.setStatus(status);
        data.setShutdownPwd(shutdownData != null ? shutdownData.getShutdownPwd() : null);
        save(data);
    }

    public void updateShutdownData(ShutdownVoData data) {
        save(data);
    }

    @SuppressLint("CheckResult")
    private void save(final ShutdownVoData data) {
        if (view != null) {
            view.showLoading();
        }
        Observable<BaseResponse> request = api.setShutdownPassword(deviceInfo.getCurrentDevice().getImei(),
                deviceInfo.getUserInfo().getOpenid(), deviceInfo.getUserInfo().getAccesstoken(),
                data.getStatus(), data.getShutdownPwd());
        request.compose(RxSchedulers.ioToMain())
                .subscribe(new Answer<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The object that was sent is cached, not anything from the response; for
                        // example, updateStatus(2) after a load caches the loaded digits with
                        // status 2.
                        shutdownData = data;
                        if (view != null) {
                            view.setSwitchStatus(data.getStatus());
                            view.onResponseReceived(response);
                        }
                    }
                });
    }

    /** Ends the loading once the request is over; an error is reported too. */
    private abstract class Answer<T extends BaseResponse> extends ResponseObserver2<T> {
        @Override
        public void onComplete() {
            super.onComplete();
            if (view != null) {
                view.hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (view != null) {
                view.hideLoading();
                view.onError();
            }
        }
    }
}
