/*
 * Reads and writes the current device's Wi-Fi name and password through NubiaCareApi. Each call
 * builds its request from the device imei plus the user's access token and openid, and binds it
 * through lifecycleProvider with lifecycleSubject. It then subscribes on the RxJava io scheduler
 * and observes on RxSchedulers.mainThread(). A success reaches the view as onWifiInfoLoaded or
 * onWifiSetSuccess only when the view is non-null, and failures and errors fall through to
 * ResponseObserver2's handling.
 */
package unnamed;

import android.annotation.SuppressLint;

import cn.dradaria.care.bean.WiFiResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

public class WifiPresenter extends BasePresenter2<WifiView, ActivityEvent> implements LifecycleAware {

    private final UserManager dataManager;
    private final NubiaCareApi apiService;


    public WifiPresenter(BaseView2 baseView, LifecycleSubject<ActivityEvent> lifecycleProvider, LifecycleSubject2<ActivityEvent> lifecycleSubject2, UserManager userManager, MyDataBase database, NubiaCareApi nubiaCareApi) {
        super(baseView, lifecycleProvider, lifecycleSubject2);
        this.dataManager = userManager;
        this.apiService = nubiaCareApi;
    }

    public void loadWifiInfo() {
        // The access token comes before openid here, the reverse of DevicePresenter2's order. The
        // arguments are evaluated on the calling thread, so a current device and user info must be
        // set before calling.
        lifecycleProvider.bind(apiService.getDeviceWifi(dataManager.getCurrentDevice().getImei(), dataManager.getUserInfo().getAccesstoken(), dataManager.getUserInfo().getOpenid()), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver2<WiFiResponse>() {
                    @Override
                    public void onFailure(WiFiResponse response) {
                        super.onFailure(response);
                    }

                    @Override
                    public void onSuccess(WiFiResponse response) {
                        // The reply arrives asynchronously, so a null view at that moment drops
                        // the result silently.
                        if (WifiPresenter.this.view != null) {
                            WifiPresenter.this.view.onWifiInfoLoaded(response.getName(), response.getPassword());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void updateWifi(String name, String password) {
        // name and password follow the imei and credentials in the request, in that order.
        lifecycleProvider.bind(apiService.setDeviceWifi(
                dataManager.getCurrentDevice().getImei(), dataManager.getUserInfo().getAccesstoken(), dataManager.getUserInfo().getOpenid(), name, password), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (WifiPresenter.this.view != null) {
                            WifiPresenter.this.view.onWifiSetSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onStop() {

    }
}
