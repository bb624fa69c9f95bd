/*
 * Presenter that talks to the remote API for a signed-in user and forwards results to the view
 * held in the inherited data field. It checks a bar code and reports success or failure, loads the
 * user's related devices to choose the next screen, fetches SOS messages, and checks the local
 * Room database for devices. Network calls run on the IO scheduler and deliver results on the main
 * thread. Only queryRelatedDevices is bound to the activity lifecycle. The user is read once in
 * the constructor, and the openid and access token in later requests come from it.
 */
package unnamed;

import cn.dradaria.care.request.SosMessageRequest;
import cn.dradaria.care.response.RelatedDeviceResponse;
import cn.dradaria.care.response.SosMessageResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DevicePresenter extends LifecycleHolder<SmsView, ActivityEvent> {

    private final MyDataBase dataBase;
    /**
     * Preference store, not the UserManager passed to the constructor under the same name; it
     * receives the ad flag.
     */
    private final PreferenceStore deviceConfig;
    private final UserInfo userInfo;

    public DevicePresenter(SmsView view,
                           LifecycleSubject<ActivityEvent> lifecycleSub,
                           ApiService config,
                           UserManager deviceConfig,
                           MyDataBase dataBase) {
        super(view, lifecycleSub, config, deviceConfig);
        userInfo = deviceConfig.getUserInfo();
        this.dataBase = dataBase;
        // Obtained from the application context rather than from a constructor argument.
        this.deviceConfig = PreferenceStore.getInstance(MyApplication.getAppContext());
    }

    /**
     * Calls checkVideoHangUp with the user's openid and the bar code, then reports true to
     * onDeviceQueried on success and false on any error.
     */
    public void bindDevice(String barCode) {

        config.checkVideoHangUp(userInfo.getOpenid(), barCode)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        data.onDeviceQueried(true);
                    }

                    @Override
                    public void onError(Throwable baseResponse) {
                        data.onDeviceQueried(false);
                    }
                });
    }

    /**
     * Asks the API for the user's owned and chat-group devices and routes the view: to
     * onSplashTimeout when either list is non-empty, and otherwise to routeToBankOrMain.
     */
    public void queryRelatedDevices() {
        // Each attempt times out after 2 seconds, and retry(2) resubscribes up to twice, so the
        // request is made at most three times before onError runs.
        config.getRelatedDevices(userInfo.getOpenid(), userInfo.getAccesstoken())
                .compose(eventSource.bindToLifecycle())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .timeout(2000L, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThread())
                .retry(2L)
                .subscribe(new ResponseObserver2<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse response) {
                        if (response != null && response.getCode() == 0) {
                            // Stores true only when the ad rate is exactly 2, and false for any
                            // other value.
                            deviceConfig.putBoolean("update_ad_config", 2 == response.getAdRate());

                            // A null list counts as empty; either list alone is enough to route to
                            // onSplashTimeout.
                            boolean hasRelatedDevices = response.getOwnedDevices() != null && response.getOwnedDevices().size() > 0;
                            hasRelatedDevices |= response.getChatGroupDevices() != null && response.getChatGroupDevices().size() > 0;
                            if (hasRelatedDevices) {
                                data.onSplashTimeout();
                            } else {
                                data.routeToBankOrMain();
                            }
                            Logs.debugWithTag("RxSubscriber", "retrofit 查询关联设备成功：=====>" + response.getMsg()+ System.currentTimeMillis());
                        } else {
                            // A null response or a non-zero code also routes to routeToBankOrMain.
                            data.routeToBankOrMain();
                            Logs.debugWithTag("RxSubscriber", "retrofit 查询关联设备失败：=====>" + response.getMsg()+ System.currentTimeMillis());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Logs.debugWithTag("RxSubscriber", "retrofit onComplete");
                    }

                    @Override
                    public void onError(Throwable error) {
                        Logs.infoWithTag("RxSubscriber", "retrofit 查询关联设备错误：=====>" + error.getClass().getSimpleName()+ System.currentTimeMillis());
                        // Lets the base observer handle the error before the fallback routing
                        // below runs.
                        super.onError(error);

                        // With no stored user, this returns without routing the view.
                        if (dataBase.getUserInfoDao().getAll().size() == 0) return;

                        // Without a server reply, falls back to the local database: stored devices
                        // route the same way as related devices do.
                        if (dataBase.getDeviceInfoDao().getAll().size() > 0) {
                            data.onSplashTimeout();
                        } else {
                            data.routeToBankOrMain();
                        }
                    }
                });
    }

    public String getOpenid() {
        return userInfo.getOpenid();
    }

    /**
     * Requests the SOS message with this id and passes its data to onSosPush; errors are left to
     * the base observer.
     */
    public void sendSosMessage(String messageId) {
        SosMessageRequest request = new SosMessageRequest();
        request.setMessageId(messageId);
        config.getSosMessageById(request)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<SosMessageResponse>(){
                    @Override
                    public void onSuccess(SosMessageResponse response) {
                        data.onSosPush(response.getData());
                    }
                });
    }

    public boolean hasLocalDevices() {
        List<DeviceInfo> deviceInfos = dataBase.getDeviceInfoDao().getAll();
        // A null list and an empty list both give false.
        return deviceInfos != null && deviceInfos.size() != 0;
    }

    void registerSelf() {
        // Gives this presenter to the view so the view can call back into it.
        data.attachPresenter(this);
    }
}
