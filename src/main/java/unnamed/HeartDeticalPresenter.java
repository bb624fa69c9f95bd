/*
 * Sends heart-rate requests for the selected watch and passes each successful answer to the
 * heart-rate screen. Every public method reads the device and user from deviceInfoSource, sends
 * the watch's IMEI with the user's openid and access token, and quietly does nothing when either
 * is missing. All requests go through request(), which ties them to the screen's lifecycle and
 * moves callbacks to the main thread.
 */
package unnamed;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.TempOrHeartResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads a day's heart-rate records, starts a measurement and changes the auto-report switch and
 * frequency of the current watch.
 */
public class HeartDeticalPresenter extends BasePresenter2<HeartDeticalView, ActivityEvent> {
    private final ApiService api;
    private final DeviceInfoSource deviceInfoSource;

    public HeartDeticalPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject,
                                 LifecycleSubject2<ActivityEvent> lifecycleProvider, ApiService api,
                                 DeviceInfoSource deviceInfoSource, MyDataBase dataBase) {
        super(view, lifecycleSubject, lifecycleProvider);
        this.api = api;
        this.deviceInfoSource = deviceInfoSource;
    }

    public void getHeartData(String cmd, String date) {
        // Read on each call rather than cached, so a switch to another watch takes effect on the
        // next request.
        DeviceInfo device = deviceInfoSource.getDeviceInfo();
        UserInfo user = deviceInfoSource.getUserInfo();
        if (device == null || user == null) {
            // Returns without telling the view, so the screen gets no callback at all in this
            // case.
            return;
        }
        request(api.getHeartTemperatureRecords(device.getImei(), user.getOpenid(), user.getAccesstoken(), cmd, date))
                .subscribe(new ResponseObserver2<TempOrHeartResponse>() {
                    @Override
                    public void onSuccess(TempOrHeartResponse response) {
                        // The view may already be gone when the answer arrives; the result is then
                        // dropped.
                        if (view != null) {
                            view.onHeartDataLoaded(response);
                        }
                    }
                });
    }

    /** type 1 sends the switch, type 2 the frequency; the screen applies the value once accepted. */
    public void setHeartConfig(String cmd, Integer switchOption, String frequency, final int type) {
        DeviceInfo device = deviceInfoSource.getDeviceInfo();
        UserInfo user = deviceInfoSource.getUserInfo();
        if (device == null || user == null) {
            return;
        }
        // switchOption and frequency go in the same call whatever the type; type only travels to
        // the view so it knows which held value to apply.
        request(api.setHeartTemperatureSwitch(device.getImei(), user.getOpenid(), user.getAccesstoken(), cmd, switchOption, frequency))
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            // Per the view's contract this applies the held value for type 1 or 2
                            // once the server has accepted it.
                            view.onSettingFailed(type);
                        }
                    }
                });
    }

    public void startMeasure(String cmd) {
        DeviceInfo device = deviceInfoSource.getDeviceInfo();
        UserInfo user = deviceInfoSource.getUserInfo();
        if (device == null || user == null) {
            return;
        }
        request(api.requestHeartTemperature(device.getImei(), user.getOpenid(), user.getAccesstoken(), cmd, null))
                .subscribe(new ResponseObserver2<TempOrHeartResponse>() {
                    @Override
                    public void onSuccess(TempOrHeartResponse response) {
                        if (view != null) {
                            // Reports only that the server accepted the request; no measured value
                            // is read from this response.
                            view.onMeasureStarted();
                        }
                    }
                });
    }

    private <T> Observable<T> request(Observable<T> source) {
        // Binding to the lifecycle subject ends the stream with the screen; work runs on the I/O
        // scheduler and observers on the main thread, so view calls happen there.
        return lifecycleProvider.bind(source, lifecycleSubject).subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread());
    }
}
