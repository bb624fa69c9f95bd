/*
 * Sends the relation the user chose in one of two flows. submitRelation asks a watch's admin to
 * accept this user and closes the page on success. submitWatchBinding adds the watch and, if that
 * returns code 0, fetches the user's related devices, stores them and makes the new imei current.
 * Both bind the request with the lifecycle subject, apply RxSchedulers.applySchedulers and check
 * the view for null before each callback.
 */
package unnamed;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;

import cn.dradaria.care.bean.AddDevicesResponse;
import cn.dradaria.care.response.RelatedDeviceResponse;

/**
 * Sends the relation the user picked: as the binding of a new watch (the user becomes its admin),
 * or as a request to the admin of an already bound watch.
 */
public class RelationshipPresenter extends BasePresenter2<RelationshipView, ActivityEvent> {
    private final ApiService api;
    /**
     * Supplies the logged-in user and records which watch imei is current.
     */
    private final DeviceInfoSource deviceSession;
    /**
     * Room database where the fetched devices are stored.
     */
    private final MyDataBase dataBase;

    public RelationshipPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject,
            LifecycleSubject2<ActivityEvent> lifecycleProvider, Picasso picasso, ApiService api,
            DeviceInfoSource deviceSession, MyDataBase dataBase) {
        super(view, lifecycleSubject, lifecycleProvider);
        this.api = api;
        this.deviceSession = deviceSession;
        this.dataBase = dataBase;
    }

    /**
     * Asks the admin of the watch to let this user follow it.
     */
    public void submitRelation(String imei, String adminOpenId, String phone, String relation, int relationImageId) {
        // The user's openid and access token are read directly, so a logged-in user must exist
        // before this is called.
        UserInfo user = deviceSession.getUserInfo();
        // The user's openid is passed as the first two arguments, before the access token.
        lifecycleProvider.bind(api.applyBindDevice(user.getOpenid(), user.getOpenid(), user.getAccesstoken(),
                        imei, adminOpenId, phone, relation, relationImageId), lifecycleSubject)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            view.exitPage();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        if (view != null) {
                            // A null response gives onBindError a null message.
                            view.onBindError(response == null ? null : response.getMsg());
                        }
                    }
                });
    }

    /**
     * Binds the watch to this user, then stores the user's watches with the new one as current.
     */
    public void submitWatchBinding(String imei, int relationImageId, String relation) {
        UserInfo user = deviceSession.getUserInfo();
        // Chains two calls: the add request first, then the device list, but only when the add
        // succeeds.
        lifecycleProvider.bind(api.addRelatedDevice(user.getOpenid(), user.getAccesstoken(), imei, relation, relationImageId)
                        .flatMap(added -> {
                            // A non-zero add code is copied into a new RelatedDeviceResponse, so
                            // one observer of that type receives both outcomes. Example: code 5
                            // emits a response with code 5 and the add's message, and
                            // getRelatedDevices is never called.
                            if (added.getCode() != 0) {
                                RelatedDeviceResponse failed = new RelatedDeviceResponse();
                                failed.setCode(added.getCode());
                                failed.setMsg(added.getMsg());
                                return io.reactivex.rxjava3.core.Observable.just(failed);
                            }
                            return api.getRelatedDevices(user.getOpenid(), user.getAccesstoken());
                        }), lifecycleSubject)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver2<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse response) {
                        // Owned devices are written first and chat-group devices second, each one
                        // through insertOrReplace.
                        saveDevices(response.getOwnedDevices());
                        saveDevices(response.getChatGroupDevices());
                        // The new imei is made current only after both lists are saved and before
                        // the view hears of success.
                        deviceSession.selectDeviceImei(imei);
                        if (view != null) {
                            view.onBindSuccess();
                        }
                    }

                    @Override
                    public void onFailure(RelatedDeviceResponse response) {
                        if (view != null) {
                            view.onBindError(response == null ? null : response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling runs, the loading indicator is hidden
                        // here; onFailure does not hide it.
                        super.onError(e);
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    private void saveDevices(List<DeviceInfo> devices) {
        // A null list is skipped, so a response missing either list still completes the binding.
        if (devices == null) {
            return;
        }
        for (DeviceInfo device : devices) {
            dataBase.getDeviceInfoDao().insertOrReplace(device);
        }
    }
}
