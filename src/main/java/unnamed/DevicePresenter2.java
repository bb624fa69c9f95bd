package unnamed;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * Presenter for a device's video user list; results go to a VideoUserView.
 */
public class DevicePresenter2 extends BasePresenter2<VideoUserView, ActivityEvent> implements LifecycleAware {

    private final UserManager dataManager;
    private final NubiaCareApi apiService;

    public DevicePresenter2(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleProvider, LifecycleSubject2<ActivityEvent> lifecycleSubject2, Picasso picasso, MyDataBase myDataBase, UserManager dataManager, NubiaCareApi apiService) {
        super(view, lifecycleProvider, lifecycleSubject2);
        this.dataManager = dataManager;
        this.apiService = apiService;
    }

    /**
     * Reads the current device's imei and the user's openid and access token at call time, so both
     * must be set. The request is bound to the presenter's lifecycle.
     */
    public void setDeviceAlias(String alias) {
        RequestChain.bind(
                apiService.setVideoUserList(dataManager.getCurrentDevice().getImei(), dataManager.getUserInfo().getOpenid(), dataManager.getUserInfo().getAccesstoken(), alias),
                lifecycle)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        ((VideoUserView) DevicePresenter2.this.view).onVideoUserSet();
                    }
                });
    }

    /**
     * Same inputs and argument order as setDeviceAlias, with data passed last.
     */
    public void removeDevice(String data) {
        RequestChain.bind(
                apiService.deleteVideoUserList(dataManager.getCurrentDevice().getImei(), dataManager.getUserInfo().getOpenid(), dataManager.getUserInfo().getAccesstoken(), data),
                lifecycle)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread()).subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        ((VideoUserView) DevicePresenter2.this.view).onVideoUserDeleted();
                    }
                });
    }

    /**
     * LifecycleAware hooks; this presenter does no work on start or stop.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
