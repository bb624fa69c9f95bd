/*
 * Sends changes to the current device's video user list to NubiaCareApi: setDeviceAlias calls
 * setVideoUserList and removeDevice calls deleteVideoUserList. Each call passes the device imei,
 * then the user's openid and access token, then the string argument. Each request is wrapped by
 * lifecycleProvider.bind with lifecycleSubject, subscribed on the RxJava io scheduler and observed
 * on RxSchedulers.mainThread(). A success reports onAddSuccess or onDeleteSuccess to the view, and
 * failures are left to ResponseObserver2's default handling.
 */
package unnamed;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.room.MyDataBase;
import android.content.Context;

import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * Presenter for a device's video user list; results go to a FamilyOperationView.
 */
public class DevicePresenter2 extends BasePresenter2<FamilyOperationView, ActivityEvent> implements LifecycleAware {

    /**
     * Supplies the current device and the user credentials, read each time a request is built.
     */
    private final UserManager dataManager;
    private final NubiaCareApi apiService;

    public DevicePresenter2(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleProvider, LifecycleSubject2<ActivityEvent> lifecycleSubject2, UserManager dataManager, MyDataBase myDataBase, Context context, NubiaCareApi apiService) {
        super(view, lifecycleProvider, lifecycleSubject2);
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    public void setDeviceAlias(String alias) {
        // The request arguments are evaluated here on the calling thread, before subscribeOn
        // applies, so a current device and user info must already exist. A null from either getter
        // throws immediately instead of reaching onFailure.
        lifecycleProvider.bind(
                apiService.setVideoUserList(dataManager.getCurrentDevice().getImei(), dataManager.getUserInfo().getOpenid(), dataManager.getUserInfo().getAccesstoken(), alias),
                lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        DevicePresenter2.this.view.onAddSuccess();
                    }
                });
    }

    public void removeDevice(String data) {
        lifecycleProvider.bind(
                apiService.deleteVideoUserList(dataManager.getCurrentDevice().getImei(), dataManager.getUserInfo().getOpenid(), dataManager.getUserInfo().getAccesstoken(), data),
                lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        DevicePresenter2.this.view.onDeleteSuccess();
                    }
                });
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }
}
