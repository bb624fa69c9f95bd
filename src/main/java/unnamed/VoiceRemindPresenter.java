/*
 * Loads and saves the alarms of the current watch through ApiService. Both requests carry the IMEI
 * from DeviceInfoSource, are bound to the screen's lifecycle, run on an I/O thread and deliver on
 * the main thread. loadConfig passes the config data to the view when present; updateClock sends
 * one ClockData as config type 10 and, on success, tells the view that one item changed at the
 * given position.
 */
package unnamed;

import android.annotation.SuppressLint;

import cn.dradaria.care.bean.ClockData;
import cn.dradaria.care.request.GetConfigRequest;
import cn.dradaria.care.request.ModifyConfigRequest;
import cn.dradaria.care.response.GetConfigResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * Reads the current watch's alarms from its config and saves a changed alarm (config type 10).
 */
public class VoiceRemindPresenter extends BasePresenter2<ConfigView2, ActivityEvent> {
    private final DeviceInfoSource deviceInfo;
    private final ApiService apiService;

    public VoiceRemindPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject,
            LifecycleSubject2<ActivityEvent> lifecycleProvider, DeviceInfoSource deviceInfo,
            ApiService apiService, UserManager userManager) {
        super(view, lifecycleSubject, lifecycleProvider);
        this.deviceInfo = deviceInfo;
        this.apiService = apiService;
    }

    @SuppressLint("CheckResult")
    public void loadConfig() {
        GetConfigRequest request = new GetConfigRequest();
        // Requires a current watch: with none stored, getCurrentDevice returns null and this line
        // throws before any request is sent.
        request.setDeviceId(deviceInfo.getCurrentDevice().getImei());
        lifecycleProvider.bind(apiService.getSystemConfig(request), lifecycleSubject)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver2<GetConfigResponse>() {
                    @Override
                    public void onSuccess(GetConfigResponse response) {
                        // A response without data leaves the view untouched, as does one arriving
                        // after the view is gone.
                        if (view != null && response.getData() != null) {
                            view.onConfigLoaded(response.getData());
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void updateClock(final int position, ClockData clockData) {
        ModifyConfigRequest request = new ModifyConfigRequest();
        // Same precondition as loadConfig: a current watch must exist.
        request.setDeviceId(deviceInfo.getCurrentDevice().getImei());
        request.setType(10);
        request.setClock(clockData);
        lifecycleProvider.bind(apiService.setSystemConfig(request), lifecycleSubject)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            // The position passes through unchanged from the caller, and the count
                            // 1 marks a single changed row.
                            view.onSizeChanged(position, 1);
                        }
                    }
                });
    }
}
