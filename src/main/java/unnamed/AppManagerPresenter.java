/*
 * Drives a screen that lists a device's apps and switches them on or off through a remote config
 * service. loadAppList first reads the device's config. Only when the app switch is 1 does it call
 * loadAppConfig to fetch the list; otherwise the view's onSyncRequired is called. syncAppStatus
 * sends type 18 with status 1, and toggleAppStatus sends one app's flipped status as type 8. Every
 * request is bound to the lifecycle subject and runs on the io scheduler. Results come back on the
 * main thread to the view set by bindView, which may be null at any time.
 */
package unnamed;

import cn.dradaria.care.bean.App;
import cn.dradaria.care.request.GetConfigRequest;
import cn.dradaria.care.request.ModifyConfigRequest;
import cn.dradaria.care.response.GetConfigResponse;
import cn.dradaria.common.utils.Logs;

import com.google.gson.Gson;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

/**
 * Holds no app data itself: each response is handed straight to the view, so a reload always means
 * a new request.
 */
public class AppManagerPresenter extends BasePresenter2<Object, ActivityEvent> implements LifecycleAware {
    private final DeviceInfoSource deviceInfoProvider;
    /**
     * Kept apart from the base class's view so that each callback can check it for null after
     * unbindView.
     */
    private AppManagerView view;
    /**
     * Source of the getSystemConfig and setSystemConfig calls that every request method here
     * makes.
     */
    private final ApiService repository;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Fetches the app list with config type 8, the same type toggleAppStatus writes. It is called
     * only from loadAppList, once the app switch has been found to be 1.
     */
    private void loadAppConfig(DeviceInfo device) {
        GetConfigRequest request = new GetConfigRequest();
        request.setDeviceId(device.getImei());
        request.setType(8);
        // bindLifecycle ties the request to lifecycleSubject. The request runs on the io
        // scheduler, and every callback below runs on the main thread.
        RequestChain.bindLifecycle(this.repository.getSystemConfig(request), this.lifecycleSubject).subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribeWith(new ResponseObserver<GetConfigResponse>() {
            @Override
            public void onSuccess(GetConfigResponse response) {
                if (AppManagerPresenter.this.view != null) {
                    AppManagerPresenter.this.view.hideLoading();
                    // A response with no data still reaches the view, as a null list, so
                    // onAppListLoaded must accept null.
                    if (response.getData() == null) {
                        AppManagerPresenter.this.view.onAppListLoaded(null);
                    } else {
                        AppManagerPresenter.this.view.onAppListLoaded(response.getData().getApps());
                    }
                }
            }

            @Override
            public void showError(GetConfigResponse response) {
                super.showError(response);
                if (AppManagerPresenter.this.view != null) {
                    AppManagerPresenter.this.view.hideLoading();
                    // A failed response code shows an empty result rather than an error, after
                    // super.showError has run.
                    AppManagerPresenter.this.view.onEmptyResult();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (AppManagerPresenter.this.view != null) {
                    AppManagerPresenter.this.view.hideLoading();
                    // Both branches call onError, so a timeout and any other failure look the same
                    // to the view.
                    if (e instanceof SocketTimeoutException) {
                        AppManagerPresenter.this.view.onError();
                    } else {
                        AppManagerPresenter.this.view.onError();
                    }
                }
            }

            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                super.onSubscribe(d);
                if (AppManagerPresenter.this.view != null) {
                    // Loading is shown on subscription and hidden again in each of the three
                    // outcome callbacks above.
                    AppManagerPresenter.this.view.showLoading();
                }
            }
        });
    }

    /**
     * view stays null until bindView is called; the two lifecycle subjects are handed to the base
     * class.
     */
    public AppManagerPresenter(BaseView2 baseView, LifecycleSubject<ActivityEvent> activityLifecycle, LifecycleSubject2<ActivityEvent> fragmentLifecycle, ApiService repository, DeviceInfoSource deviceInfoProvider, MyDataBase db) {
        super(baseView, activityLifecycle, fragmentLifecycle);
        this.repository = repository;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    /**
     * Does nothing when there is no current device. Otherwise it writes config type 18 with status
     * 1 for that device and, on success, hands the same device back through onDeviceInfoUpdated.
     */
    public void syncAppStatus() {
        DeviceInfo deviceInfo = this.deviceInfoProvider.getCurrentDevice();
        if (deviceInfo != null) {
            ModifyConfigRequest request = new ModifyConfigRequest();
            request.setDeviceId(deviceInfo.getImei());
            request.setType(18);
            request.setStatus(1);
            // subscribeOn still moves the subscription onto the io scheduler even though it comes
            // after observeOn; results come back on the main thread.
            RequestChain.bindLifecycle(this.repository.setSystemConfig(request), this.lifecycleSubject).observeOn(RxSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new ResponseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    Logs.debugWithTag("AppManagerPresenter", "updateAppInfo onSuccess:");
                    if (AppManagerPresenter.this.view != null) {
                        AppManagerPresenter.this.view.hideLoading();
                        AppManagerPresenter.this.view.onDeviceInfoUpdated(deviceInfo);
                    }
                }

                @Override
                public void showError(BaseResponse data) {
                    super.showError(data);
                    Logs.infoWithTag("AppManagerPresenter", "updateAppInfo onFailure:");
                    if (AppManagerPresenter.this.view != null) {
                        AppManagerPresenter.this.view.hideLoading();
                        // A failed response code is passed to onAppsReset together with the
                        // response itself.
                        AppManagerPresenter.this.view.onAppsReset(data);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Logs.infoWithTag("AppManagerPresenter", "updateAppInfo onError:" + e.toString());
                    super.onError(e);
                    if (e instanceof SocketTimeoutException) {
                        if (AppManagerPresenter.this.view != null) {
                            AppManagerPresenter.this.view.hideLoading();
                            AppManagerPresenter.this.view.onError();
                        }
                    } else if (AppManagerPresenter.this.view != null) {
                        AppManagerPresenter.this.view.hideLoading();
                        AppManagerPresenter.this.view.onError();
                    }
                }

                @Override
                public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                    super.onSubscribe(d);
                    if (AppManagerPresenter.this.view != null) {
                        AppManagerPresenter.this.view.showLoading();
                    }
                }
            });
        }
    }

    /**
     * Reads the device's config with no type set and decides from its app switch whether to fetch
     * the list. Returns without a request when there is no current device.
     */
    public void loadAppList() {
        DeviceInfo deviceInfo = this.deviceInfoProvider.getCurrentDevice();
        if (deviceInfo != null) {
            GetConfigRequest request = new GetConfigRequest();
            request.setDeviceId(deviceInfo.getImei());
            // timeout fails the attempt if nothing arrives within 10 seconds. retry(2)
            // resubscribes up to twice on any error, so the config is requested at most three
            // times before onError runs.
            RequestChain.bindLifecycle(this.repository.getSystemConfig(request), this.lifecycleSubject).subscribeOn(Schedulers.io()).timeout(10L, TimeUnit.SECONDS).retry(2L).observeOn(RxSchedulers.mainThread()).subscribeWith(new ResponseObserver<GetConfigResponse>() {
                @Override
                public void onSuccess(GetConfigResponse responseData) {
                    if (AppManagerPresenter.this.view == null) {
                        return;
                    }
                    // The app list is only loaded while the device's app switch is on
                    if (responseData == null || responseData.getData() == null || responseData.getData().getAppSwitch() != 1) {
                        Logs.infoWithTag("AppManagerPresenter", "onHasNoLocationPermission");
                        // A null response, null data or a switch other than 1 all land here. The
                        // view gets the device and the raw response, which may itself be null.
                        AppManagerPresenter.this.view.onSyncRequired(deviceInfo, responseData);
                        return;
                    }
                    // Chains the second request, whose loading and result callbacks then drive the
                    // view.
                    AppManagerPresenter.this.loadAppConfig(deviceInfo);
                }

                @Override
                public void showError(GetConfigResponse responseData) {
                    super.showError(responseData);
                    // Logs the whole failed response as JSON; the view gets no callback here.
                    Logs.infoWithTag("AppManagerPresenter", "getAPPList onFailure:" + new Gson().toJson(responseData));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (e instanceof SocketTimeoutException) {
                        if (AppManagerPresenter.this.view != null) {
                            AppManagerPresenter.this.view.onError();
                        }
                    } else if (AppManagerPresenter.this.view != null) {
                        AppManagerPresenter.this.view.onError();
                    }
                }
            });
        }
    }

    /**
     * After this, results of requests still in flight are dropped, since every callback checks the
     * view for null.
     */
    public void unbindView() {
        this.view = null;
    }

    /**
     * Replaces any view bound before and starts no request.
     */
    public void bindView(AppManagerView baseView) {
        this.view = baseView;
    }

    /**
     * Flips one app's status and sends it as config type 8. For example, status 2 is sent as 1,
     * and status 0 or 1 is sent as 2.
     */
    public void toggleAppStatus(App app) {
        // Status 2 switches to 1, any other status switches to 2
        int status = app.getStatus() == 2 ? 1 : 2;
        ModifyConfigRequest request = new ModifyConfigRequest();
        request.setDeviceId(this.deviceInfoProvider.getCurrentDevice().getImei());
        request.setType(8);
        // A fresh App carrying only appId and the new status, so no other field of app is sent.
        App update = new App();
        update.setAppId(app.getAppId());
        update.setStatus(status);
        request.setApps(update);
        // The view receives the new status, not the status read from app.
        RequestChain.bindLifecycle(this.repository.setSystemConfig(request), this.lifecycleSubject).observeOn(RxSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse responseData) {
                Logs.debugWithTag("AppManagerPresenter", "updateAppInfo onSuccess:");
                if (AppManagerPresenter.this.view != null) {
                    AppManagerPresenter.this.view.hideLoading();
                    AppManagerPresenter.this.view.onAppStatusChanged(app, status);
                }
            }

            @Override
            public void showError(BaseResponse responseData) {
                super.showError(responseData);
                Logs.debugWithTag("AppManagerPresenter", "updateAppInfo onFailure:");
                if (AppManagerPresenter.this.view != null) {
                    AppManagerPresenter.this.view.hideLoading();
                    // A failed response code goes to onSaveResult, and onAppStatusChanged is not
                    // called.
                    AppManagerPresenter.this.view.onSaveResult(responseData);
                }
            }

            @Override
            public void onError(Throwable th) {
                Logs.debugWithTag("AppManagerPresenter", "updateAppInfo onError:" + th.toString());
                super.onError(th);
                if (th instanceof SocketTimeoutException) {
                    if (AppManagerPresenter.this.view != null) {
                        AppManagerPresenter.this.view.hideLoading();
                        AppManagerPresenter.this.view.onError();
                    }
                } else if (AppManagerPresenter.this.view != null) {
                    AppManagerPresenter.this.view.hideLoading();
                    AppManagerPresenter.this.view.onError();
                }
            }

            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                super.onSubscribe(d);
                if (AppManagerPresenter.this.view != null) {
                    AppManagerPresenter.this.view.showLoading();
                }
            }
        });
    }
}
