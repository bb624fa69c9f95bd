/*
 * Drives the invite-code screen: it binds a device with the typed code, saves the results locally
 * and joins the device's chat group. onStart stores the device from the view and asks the server
 * for an auth code. submitInviteCode runs bindDevice, which posts the bind request and, on
 * success, updates the user and device records before the main-thread observer starts
 * joinGroupAndLoadDevices and navigates. That second chain joins the chat group with the user's
 * group id and stores the related devices. It then either opens AddUserMsgActivity or updates the
 * stored user.
 */
package cn.dradaria.care.activities.invitation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.add_user.AddUserMsgActivity;
import cn.dradaria.care.base.BaseResponseConsumer;
import cn.dradaria.care.base.ResponseMapper;
import cn.dradaria.care.response.DeviceResponse;
import cn.dradaria.care.response.GroupIdResponse;
import cn.dradaria.care.response.RelatedDeviceResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.core.Observable;

import unnamed.BasePresenter2;
import unnamed.BaseView2;
import io.reactivex.rxjava3.functions.Function;
import unnamed.InvitedCodeView;
import unnamed.JoinChatObserver;
import unnamed.LifecycleAware;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.MqttManager;
import unnamed.ApiService;
import unnamed.PreferenceStore;
import unnamed.RxSchedulers;
import unnamed.ThrowingPredicate;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class InvitedCodePresenter extends BasePresenter2<InvitedCodeView, ActivityEvent> implements LifecycleAware {


    private final UserManager userSession;
    private final MyDataBase database;
    private final ApiService apiService;
    private final PreferenceStore preferences;
    /**
     * Set in onStart. bindDevice, fetchDeviceInfo and the final join observer read it, so onStart
     * must run before any of them.
     */
    private DeviceInfo deviceInfo;

    public InvitedCodePresenter(
            BaseView2 view,
            LifecycleSubject<ActivityEvent> lifecycleSubject,
            LifecycleSubject2<ActivityEvent> lifecycleProvider,
            UserManager userSession,
            MyDataBase database,
            ApiService apiService,
            PreferenceStore preferences) {
        super(view, lifecycleSubject, lifecycleProvider);
        this.userSession = userSession;
        this.database = database;
        this.apiService = apiService;
        this.preferences = preferences;
    }


    private void bindDevice(String auth) {
        // The request stops at the DESTROY event. Its doOnNext runs on an io thread, so the
        // database writes there finish off the main thread before the result reaches the
        // main-thread observer.
        lifecycleProvider.untilEvent(ActivityEvent.DESTROY).bindUntil(
                apiService.bindRelatedDevice(deviceInfo.getVendor()
                        , userSession.getUserInfo().getOpenid(), userSession.getUserInfo().getAccesstoken()
                        , auth, deviceInfo.getImei(),
                        deviceInfo.getName(),
                        deviceInfo.getPhone()), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnNext(new BaseResponseConsumer<DeviceResponse>() {
                    @Override
                    public void onSuccess(DeviceResponse relatedDeviceResponse) {
                        UserInfo info = userSession.getUserInfo();
                        // The user takes the response's groupid when it is non-empty, else the one
                        // already on deviceInfo. deviceInfo's own groupid is replaced only when the
                        // response carries a non-empty one.
                        info.setGroupid(TextUtils.isEmpty(relatedDeviceResponse.getGroupid())
                                ? deviceInfo.getGroupid() : relatedDeviceResponse.getGroupid());
                        Logs.debugWithTag("deviceBean", "addDevice-->RelatedDeviceResponse" + relatedDeviceResponse.toString());
                        // A bind by code marks the user as admin. The final step of
                        // joinGroupAndLoadDevices sets it back to false when a stored user exists.
                        info.setIsAdmin(true);
                        database.getUserInfoDao().insertOrReplace(info);
                        // The group id saved here is the one joinGroupAndLoadDevices later sends
                        // to bindChatGroup, so this write must come before that chain starts.
                        userSession.saveUserInfo(info);
                        deviceInfo.setOpenid(userSession.getUserInfo().getOpenid());
                        //maybe groupid is null
                        if(!TextUtils.isEmpty(relatedDeviceResponse.getGroupid())){
                            deviceInfo.setGroupid(relatedDeviceResponse.getGroupid());
                        }
                        Logs.debugWithTag("deviceBean", "addDevice-->mDeviceInfo" + deviceInfo.getGroupid());
                        database.getDeviceInfoDao().insertOrReplace(deviceInfo);
                        // The MQTT connection is started here, again in the observer's onSuccess,
                        // and once more at the end of the join chain when a stored user exists.
                        MqttManager.getInstance().connect(userSession);
                    }
                }).observeOn(RxSchedulers.mainThread())
                .subscribe(new JoinChatObserver<BaseResponse>() {

                    @Override
                    public void onFailure(BaseResponse response) {
                        // Codes 600 and 403 get fixed messages; any other code goes to
                        // JoinChatObserver's own onFailure.
                        if (response.getCode() == 600) {
                            ToastUtils.showToast("请求超时，请稍后再试");
                        } else if (response.getCode() == 403) {
                            ToastUtils.showToast("注册码输入错误");
                        } else {
                            super.onFailure(response);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The join chain continues on an io thread, so navigateToMain below does
                        // not wait for it; the chain does not navigate again.
                        joinGroupAndLoadDevices();
                        ToastUtils.showToast("绑定成功");
                        MqttManager.getInstance().connect(userSession);
                        if (view != null) {
                            view.navigateToMain();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The throwable's message is shown as it is.
                        ToastUtils.showToast(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void joinGroupAndLoadDevices() {
        if (view == null) {
            return;
        }
        // The just(...) emits once: true when the view's code has text, false when it is empty.
        // The filter shows a tip and drops false, so no request goes out.
        lifecycleProvider
                .untilEvent(ActivityEvent.DESTROY)
                .bindUntil(Observable.just(!TextUtils.isEmpty(view.getInviteCode())), lifecycleSubject)
                .filter(new ThrowingPredicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            //show empty tip
                            ToastUtils.showToast(R.string.input_tip);
                        }
                        return aBoolean;
                    }
                })
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(new Function<Boolean, Observable<GroupIdResponse>>() {
                    @Override
                    public Observable<GroupIdResponse> apply(Boolean aBoolean) throws Exception {
                        // Credentials here come from preferences rather than from userSession as
                        // in bindDevice, and a missing stored value is passed on as null.
                        return apiService.bindChatGroup(preferences.getString2("openid", null), preferences.getString2("accesstoken", null)
                                , userSession.getUserInfo().getGroupid(), view.getInviteCode());
                    }
                })
                .flatMap(new ResponseMapper<BaseResponse, Observable<RelatedDeviceResponse>>() {
                    @Override
                    public Observable<RelatedDeviceResponse> convert(BaseResponse response) throws Exception {
                        // The group-join response is not read; it only leads into the
                        // related-devices request.
                        return apiService.getRelatedDevices(preferences.getString2("openid", null), preferences.getString2("accesstoken", null));
                    }
                }).doOnNext(new BaseResponseConsumer<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse relatedDeviceResponse) {
                        // Chat-group devices are written first and owned devices second, so for a
                        // device in both lists the owned-list record is written last.
                        for (com.lk.baselibrary.dao.DeviceInfo deviceInfo : relatedDeviceResponse.getChatGroupDevices()) {
                            database.getDeviceInfoDao().insertOrReplace(deviceInfo);
                        }
                        for (com.lk.baselibrary.dao.DeviceInfo deviceInfo : relatedDeviceResponse.getOwnedDevices()) {
                            database.getDeviceInfoDao().insertOrReplace(deviceInfo);
                        }
                    }
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribeWith(new JoinChatObserver<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse dataBean) {
                        // With no stored user, the flow opens AddUserMsgActivity with the bound
                        // device.
                        if (userSession.getUserInfo() == null) {
                            if (view != null) {
                                view.startActivityWithExtra("deviceinfo", InvitedCodePresenter.this.deviceInfo, AddUserMsgActivity.class);
                            }
                        } else {
                            //take the group id from the matching owned device
                            UserInfo info = userSession.getUserInfo();
                            // Every owned device with the same IMEI sets the group id, so with
                            // several matches the last one wins; with no match the previous group
                            // id stays.
                            for (int i = 0; i < dataBean.getOwnedDevices().size(); i++) {
                                if (dataBean.getOwnedDevices().get(i).getImei().equals(deviceInfo.getImei())) {
                                    info.setGroupid(dataBean.getOwnedDevices().get(i).getGroupid());
                                }
                            }
                            info.setIsAdmin(false);
                            database.getUserInfoDao().insertOrReplace(info);
                            userSession.saveUserInfo(info);
                            MqttManager.getInstance().connect(userSession);
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        // The view's device replaces any earlier one each time onStart runs.
        deviceInfo = view.getDeviceInfo();
        fetchDeviceInfo();
    }

    @Override
    public void onStop() {

    }

    public void fetchDeviceInfo() {
        lifecycleProvider.untilEvent(ActivityEvent.DESTROY).bindUntil(
                apiService.requestAuthCode(deviceInfo.getVendor(), userSession.getUserInfo().getOpenid(), userSession.getUserInfo().getAccesstoken(), deviceInfo.getImei())
                , lifecycleSubject).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new JoinChatObserver<BaseResponse>() {
                    // The success body of the auth-code request is not read here.
                    @Override
                    public void onSuccess(BaseResponse response) {

                    }
                });
    }

    public void submitInviteCode(Context context, String auth) {
        // auth is the code typed in the view; bindDevice sends it as the bind request's auth
        // value.
        bindDevice(auth);
    }
}
