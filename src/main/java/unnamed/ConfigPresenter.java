/*
 * Reads and changes a device's system configuration through ApiService, identifying the device by
 * the IMEI that UserManager supplies. Each call builds a request and wraps it with
 * lifecycleProvider.bindLifecycle against lifecycleSubject. The outcome reaches the view on the
 * main thread: fetched data goes to showConfig, and a successful change goes to onModeUpdated.
 */
package unnamed;

import cn.dradaria.care.request.GetConfigRequest;
import cn.dradaria.care.request.ModifyConfigRequest;
import cn.dradaria.care.response.GetConfigResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class ConfigPresenter extends BasePresenter2<LocationModeView, ActivityEvent> implements LifecycleAware {
    private final ApiService repository;
    private final UserManager deviceInfoSource;

    public ConfigPresenter(
            BaseView2 view,
            LifecycleSubject<ActivityEvent> activityLifecycle,
            LifecycleSubject2<ActivityEvent> activityLifecycle2,
            ApiService repository,
            UserManager deviceInfoSource,
            MyDataBase myDataBase
    ) {
        super(view, activityLifecycle, activityLifecycle2);
        this.repository = repository;
        this.deviceInfoSource = deviceInfoSource;
    }

    /**
     * onCreate, onStart and onDestroy are empty, so nothing started here is cancelled from these
     * hooks.
     */
    public void onCreate() {
    }

    public void fetchConfig() {
        GetConfigRequest getConfigRequest = new GetConfigRequest();
        // getDeviceInfo() must return device info here, or building the request throws before any
        // network call.
        getConfigRequest.setDeviceId(deviceInfoSource.getDeviceInfo().getImei());

        // The position of subscribeOn does not matter here: the request runs on Schedulers.io() and
        // results are handled on the main thread.
        lifecycleProvider.bindLifecycle(repository.getSystemConfig(getConfigRequest), lifecycleSubject)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<GetConfigResponse>() {
                    @Override
                    public void onSuccess(GetConfigResponse response) {
                        view.showConfig(response.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors get only the ResponseObserver base handling; this presenter tells
                        // the view nothing about them.
                        super.onError(t);
                    }
                });
    }

    /**
     * type and mode are sent exactly as given; no range check is done here.
     */
    public void updateConfig(int type, int mode) {
        ModifyConfigRequest modifyConfigRequest = new ModifyConfigRequest();
        modifyConfigRequest.setDeviceId(deviceInfoSource.getDeviceInfo().getImei());
        modifyConfigRequest.setType(type);
        modifyConfigRequest.setMode(mode);

        lifecycleProvider.bindLifecycle(repository.setSystemConfig(modifyConfigRequest), lifecycleSubject)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Reports the mode that was requested, not a value read from the response,
                        // and drops type.
                        view.onModeUpdated(mode);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void onStart() {
    }

    @Override
    public void onDestroy() {
    }
}
