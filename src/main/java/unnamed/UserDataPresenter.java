/*
 * Links a UserDataView to network calls, the local Room database and the in-memory user session.
 * refreshDevice fetches the account's devices and, on an IO thread, rewrites the stored user's
 * group, its admin flag and the device table. Then, on the main thread, it routes the view by
 * whether any device remains stored. The push-switch query and update do nothing without a
 * logged-in user; like signOut, they show progress on subscribe and hide it when reporting back.
 * The upgrade listener is added and removed in pairs, and removal also clears the view, after
 * which callbacks skip their view calls.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import android.text.TextUtils;

import cn.dradaria.care.base.BaseResponseConsumer;
import cn.dradaria.care.request.PushSwitchRequest;
import cn.dradaria.care.response.PushSwitchResponse;
import cn.dradaria.care.response.RelatedDeviceResponse;
import cn.dradaria.care.user.newaccount.request.LogoutRequest;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserDataPresenter {
    private static final String TAG = "UserDataPresenter";

    /**
     * Used only by signOut for the logout request; apiService serves the device and push-switch
     * calls.
     */
    private final ApiService accountService;
    private final ApiService apiService;
    /**
     * Holds the current UserInfo. Null means no logged-in user, which makes refreshDevice and both
     * push-switch methods return without sending a request.
     */
    private final UserManager userSession;
    private final MyDataBase database;
    /**
     * Optional and mutable: set by setView and cleared by unregisterUpgradeListener. Every
     * callback checks it for null before use.
     */
    private UserDataView view;
    private UpgradeHelper upgradeHelper;
    /**
     * Created once in the constructor, so the same instance reaches addListener and removeListener
     * and the removal matches.
     */
    UpgradeManager.UpgradeListener versionListener;

    public UserDataPresenter(ApiService apiService, ApiService accountService, UserManager userSession, MyDataBase database, UpgradeHelper upgradeHelper) {
        this.apiService = apiService;
        this.accountService = accountService;
        this.userSession = userSession;
        this.database = database;
        this.upgradeHelper = upgradeHelper;
        // Calling hashCode dereferences upgradeHelper, so a null helper fails here with
        // NullPointerException during construction.
        Logs.debugWithTag(TAG,"UserDataPresenter upgradeHelper hashCode: "+upgradeHelper.hashCode());
        versionListener= new UpgradeManager.UpgradeListener() {
            @Override
            public void onNewVersionFound(String versionName) {
                Logs.debugWithTag(TAG,"onGetNewVersion:"+versionName);
                // Forwards the version name to the view first; the cancel check below still runs
                // when no view is attached.
                if(view!=null){
                    view.onNewVersion(versionName);
                }
                // needsUpgrade is true only when the helper reports a non-empty version name other
                // than "1.1.6" and is still checking. cancel runs when the notification setting is
                // on and that result is false. For example, version name "1.1.6" with
                // notifications on cancels the helper.
                boolean hasNewVersion = needsUpgrade();
                if (isNotificationEnabled() && !hasNewVersion) {
                    upgradeHelper.cancel();
                }
            }
            @Override
            public void onDownloadProgress(int progress) {}

            @Override
            public void onStartDownload() {}

            @Override
            public void onResumeDownload() {}

            @Override
            public void onDownloadPause() {}

            @Override
            public void onDownloadComplete(String apkFilePath) {}

            @Override
            public void onDownloadFailed(int errorCode, String errorMessage) {}

            @Override
            public void onVersionError(int retCode, String errorMsg) {
                Logs.debugWithTag(TAG,"onGetVersionError:"+retCode+" "+errorMsg);
                if(view!=null){
                    // Wraps the error code and message in a BaseResponse, so the view receives
                    // version errors through the same onRequestFailure used for request failures.
                    BaseResponse jsonBean = new BaseResponse();
                    jsonBean.setCode(retCode);
                    jsonBean.setMsg(errorMsg);
                    view.onRequestFailure(jsonBean);
                }
            }

            @Override
            public void onGetNoVersion() {
                Logs.debugWithTag(TAG,"onGetNoVersion");
            }
        };
    }



    private boolean needsUpgrade() {
        return !TextUtils.isEmpty(upgradeHelper.getVersionName()) &&
                !"1.1.6".equals(upgradeHelper.getVersionName()) &&
                upgradeHelper.isChecking();
    }
    /**
     * Reads the enabled flag from the DownloadPathStore singleton built from the application
     * instance, not from this presenter's state.
     */
    public boolean isNotificationEnabled() {
        return DownloadPathStore.getInstance(MyApplication.getInstance()).isEnabled();
    }

    /**
     * Deletes stored devices whose IMEI is absent from the response's chat-group list. For each
     * response device, the first local entry with the same IMEI is dropped from the working list,
     * and whatever remains is deleted. Example: local IMEIs A, B, C and response A, C leave [B],
     * so only B is deleted. Owned devices are not compared here, which is why saveDevices calls
     * this before inserting them.
     */
    private void removeStaleDevices(RelatedDeviceResponse response) {
        Logs.debugWithTag(TAG,"checkDeviceCount, 删除残留设备");
        List<DeviceInfo> responseDevices = response.getChatGroupDevices();//回传设备数据

        Logs.debugWithTag(TAG,"checkDeviceCount, 从回传数据获取设备列表");
        List<DeviceInfo> deviceList = database.getDeviceInfoDao().getAll();//本地设备列表

        Logs.debugWithTag(TAG,"checkDeviceCount, 从本地获取设备列表");
        for(int x = 0;x < responseDevices.size();x++){
            for(int i = 0;i < deviceList.size();i++){
                // Removing then breaking drops exactly one local match per response device and
                // stops before the shifted indices are scanned further.
                if(responseDevices.get(x).getImei().equals(deviceList.get(i).getImei())){
                    deviceList.remove(i);
                    break;
                }
            }
        }
        Logs.debugWithTag(TAG,"checkDeviceCount, 判断出需要被删除的列表");
        // An empty remainder means every stored device appeared in the chat-group list, so nothing
        // is deleted.
        if(deviceList.size() == 0) {
            Logs.infoWithTag(TAG,"checkDeviceCount, 没有需要删除的列表");
        }else{
            for (int i = 0; i < deviceList.size(); i++) {
                DeviceInfo deviceInfo = deviceList.get(i);
                database.getDeviceInfoDao().delete(deviceInfo);
                Logs.infoWithTag(TAG, "checkDeviceCount, 依次删除设备:" + deviceInfo.getImei() + "    " + deviceInfo.getName());
            }
        }

    }

    /**
     * Writes the response into the device table in a fixed order. First come the chat-group
     * devices, each stamped with openId and with its school data serialised to JSON in schoolInfo.
     * Then stale entries are removed, and finally owned devices are inserted or replaced. Doing
     * the owned inserts last writes back any owned device that removeStaleDevices deleted for
     * being missing from the chat-group list.
     */
    private void saveDevices(String openId, RelatedDeviceResponse response) {
        Logs.debugWithTag(TAG,"checkDeviceCount()执行数据库插入");
        List<DeviceInfo> groupChatDevices = response.getChatGroupDevices();
        List<DeviceInfo> mangerDevices = response.getOwnedDevices();
        // Null lists count as 0 here, for the log line only.
        Logs.infoWithTag(TAG,"checkDeviceCount(),"
                + "ChatGroupDevicesList:  " + (groupChatDevices == null ? 0 : groupChatDevices.size()) + ","
                + "OwnedDevicesList:   " + (mangerDevices == null ? 0 : mangerDevices.size()));
        for (DeviceInfo deviceInfo : response.getChatGroupDevices()) {
            if (deviceInfo.getSchoolData() != null) {
                deviceInfo.setSchoolInfo(deviceInfo.getSchoolData().toJson());
            }
            //将用户与设备进行绑定
            deviceInfo.setOpenid(openId);
            database.getDeviceInfoDao().insertOrReplace(deviceInfo);

            List<DeviceInfo> deviceInfos = database.getDeviceInfoDao().getAll();
            Logs.infoWithTag(TAG,"checkDeviceCount(),目前用户已绑定设备数:" + (deviceInfos == null ? 0 : deviceInfos.size()));
            for (DeviceInfo deviceInfo1 : deviceInfos) {
                Logs.infoWithTag(TAG,"checkDeviceCount(), 绑定设备:"+deviceInfo1.toString());
            }
        }
        removeStaleDevices(response);
        if (response.getOwnedDevices() != null && !response.getOwnedDevices().isEmpty()) {//判断是否有管理员设备
            for (DeviceInfo mangerDevices1 : response.getOwnedDevices()) {
                if (mangerDevices1.getSchoolData() != null) {
                    mangerDevices1.setSchoolInfo(mangerDevices1.getSchoolData().toJson());
                }
                long inserted = database.getDeviceInfoDao().insertOrReplace(mangerDevices1);
                Logs.infoWithTag(TAG,"checkDeviceCount()," + "OwnedDevicesInfo:" + inserted);
            }
        }

        Logs.debugWithTag(TAG,"checkDeviceCount(), 判断出是否有管理员设备");
        // This final read only feeds the log; nothing is returned.
        List<DeviceInfo> allDevices = database.getDeviceInfoDao().getAll();
        Logs.debugWithTag(TAG,"selectDeviceCount, 已更新完设备列表，当前列表设备总数：" + (allDevices != null ? allDevices.size() : 0));
        for (DeviceInfo deviceInfo : allDevices) {
            Logs.debugWithTag(TAG,"selectDeviceCount, 已更新完设备列表，当前列表设备：" + deviceInfo.toString());
        }
    }
    /**
     * Loads the logged-in user's devices and syncs the session and database with them. timeout
     * sits before retry(2), so each of up to three attempts gets its own 10-second window.
     * doOnNext runs on an IO thread, so all database writes finish before the result reaches the
     * main thread.
     */
    public void refreshDevice(){
        // Without a session user there is no request and no view callback.
        if (userSession.getUserInfo() == null) {
            return;
        }
        apiService.getRelatedDevices(userSession.getUserInfo().getOpenid(), userSession.getUserInfo().getAccesstoken())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .timeout(10L, TimeUnit.SECONDS)
                .retry(2L)
                .doOnNext(new BaseResponseConsumer<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse data) {
                        Logs.debugWithTag(TAG,"refreshDevice onSuccess:"+data.toString());
                        UserInfo userInfo = userSession.getUserInfo();
                        // No owned devices means the account is stored as a non-admin. With
                        // chat-group devices, the group id comes from the first of them. With
                        // none, only a log entry is written and the group id keeps its old value.
                        if (data.getOwnedDevices() == null || data.getOwnedDevices().size() == 0) {//判断是否有管理员设备
                            if (data.getChatGroupDevices().size() != 0) {//判断是否有普通设备
                                //若无管理员权限，但是有群聊设备组,记录子账号信息，并记录绑定的第一个设备组
                                userInfo.setGroupid(data.getChatGroupDevices().get(0).getGroupid());
                                userInfo.setIsAdmin(false);
                                database.getUserInfoDao().Update(userInfo);
                                Logs.debugWithTag(TAG,"refreshDevice()"+(data.getChatGroupDevices().get(0).getIdentity().equals("admin") ?
                                        "管理员：" : "普通成员：" + userInfo.getPhone()) + userInfo.getName());
                            } else if (data.getChatGroupDevices().size() == 0) {
                                //账号未绑定过设备的错误记录
                                Logs.infoWithTag(TAG,"refreshDevice()" + "未绑定过设备：" + userInfo.getPhone());
                            }
                            // 处理完子账号相关信息后，同步数据库和userSession中的userinfo
                            userInfo.setIsAdmin(false);
                            // Both branches write the user with Update and then insertOrReplace,
                            // and put the same object into the session, so the database and the
                            // session agree before saveDevices runs.
                            database.getUserInfoDao().insertOrReplace(userInfo);
                            userSession.setUserInfo(userInfo);
                            //存储设备包数据
                            saveDevices(userInfo.getOpenid(), data);
                        } else {
                            //若有管理员权限，记录管理员信息
                            userInfo.setGroupid("" + data.getOwnedDevices().get(0).getGroupid());
                            // Admin branch: the group id comes from the first owned device,
                            // concatenated with "" so a String is stored; isAdmin becomes true.
                            userInfo.setIsAdmin(true);
                            database.getUserInfoDao().Update(userInfo);
                            Logs.infoWithTag(TAG,"refreshDevice()" + "admin变更:" + userInfo.getPhone());
                            // 处理完管理员相关信息后，同步数据库和userSession中的userinfo
                            database.getUserInfoDao().insertOrReplace(userInfo);
                            userSession.setUserInfo(userInfo);
                            //存储设备包数据
                            saveDevices(userInfo.getOpenid(), data);
                        }
                    }
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new JoinChatObserver<RelatedDeviceResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Progress appears when the subscription starts, before the first attempt.
                        if (view != null) {
                            view.showProgress();
                        }
                    }

                    @Override
                    public void onFailure(RelatedDeviceResponse jsonBean) {
                        super.onFailure(jsonBean);
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onSuccess(RelatedDeviceResponse relatedDeviceResponse) {
                        if (view != null) {
                            view.hideProgress();
                            // Routing reads the table after doOnNext's writes. Any stored device
                            // leads to toUnbindDevices; a null or empty list leads to
                            // toCheckPassword.
                            List<DeviceInfo> deviceInfoList = database.getDeviceInfoDao().getAll();
                            if(deviceInfoList != null && deviceInfoList.size() > 0){//本地是否已有设备
                                view.toUnbindDevices();
                            }else{
                                view.toCheckPassword();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error that outlasts the retries ends here. Progress is hidden, but
                        // this method makes no other view call.
                        super.onError(e);
                        Logs.infoWithTag(TAG,"refreshDevice()" + "onError:" + e.getMessage());
                        e.printStackTrace();
                        if (view != null) {
                            view.hideProgress();
                        }
                    }
                });
    }

    /**
     * Pairs with unregisterUpgradeListener. Version callbacks reach the screen only if setView has
     * supplied a view.
     */
    public void registerUpgradeListener() {
        upgradeHelper.addListener(versionListener);
    }




    /**
     * Queries the push-switch status for the logged-in user. Here retry(2) sits before timeout, so
     * the 10-second limit covers all attempts together rather than each one.
     */
    public void getPushSwitchStatus() {
        UserInfo userInfo = userSession.getUserInfo();
        if (userInfo != null) {
            PushSwitchRequest request = new PushSwitchRequest();
            request.setOpenid(userInfo.getOpenid());
            apiService.queryPushSwitch(request)
                    .subscribeOn(Schedulers.io())
                    .retry(2L)
                    .timeout(10L, TimeUnit.SECONDS)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(new ResponseObserver<PushSwitchResponse>() {
                        @Override
                        public void showError(PushSwitchResponse jsonBean) {
                            Logs.debugWithTag(TAG,"getPushSwitchStatus onFailure:");
                            if (view != null) {
                                view.hideProgress();
                                view.onGetStatusFailure(jsonBean);
                            }
                        }

                        @Override
                        public void onSuccess(PushSwitchResponse jsonBean) {
                            Logs.debugWithTag(TAG,"getPushSwitchStatus onSuccess:");
                            if (view != null) {
                                view.hideProgress();
                                // Passes only the status value from the response data to the view.
                                view.onGetStatusSuccess(jsonBean.getData().getStatus());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logs.debugWithTag(TAG,"getPushSwitchStatus onError:" + e.toString());
                            super.onError(e);
                            // A timeout and any other error lead to the same view calls: hide
                            // progress, then onError.
                            if (e instanceof SocketTimeoutException) {
                                if (view != null) {
                                    view.hideProgress();
                                    view.onError();
                                }
                            } else {
                                if (view != null) {
                                    view.hideProgress();
                                    view.onError();
                                }
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // onSubscribe runs on the calling thread before the IO work starts, so
                            // showProgress is called from wherever getPushSwitchStatus was
                            // invoked.
                            super.onSubscribe(d);
                            if (view != null) {
                                view.showProgress();
                            }
                        }
                    });
        }
    }

    /**
     * Detaches the listener and drops the view reference, so callbacks from requests still in
     * flight no longer touch the view.
     */
    public void unregisterUpgradeListener() {
        upgradeHelper.removeListener(versionListener);
        this.view = null;
    }

    /**
     * Sends the requested status for the logged-in user and does nothing without one. It uses the
     * same retry-then-timeout order as the status query.
     */
    public void setPushSwitchStatus(int status) {
        UserInfo userInfo = userSession.getUserInfo();
        if (userInfo != null) {
            PushSwitchRequest request = new PushSwitchRequest();
            request.setOpenid(userInfo.getOpenid());
            request.setStatus(status);
            apiService.updatePushSwitch(request)
                    .subscribeOn(Schedulers.io())
                    .retry(2L)
                    .timeout(10L, TimeUnit.SECONDS)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(new ResponseObserver<BaseResponse>() {
                        @Override
                        public void showError(BaseResponse jsonBean) {
                            Logs.debugWithTag(TAG,"setPushSwitchStatus onFailure:");
                            if (view != null) {
                                view.hideProgress();
                                view.onSetStatusFailure(jsonBean);
                            }
                        }

                        @Override
                        public void onSuccess(BaseResponse jsonBean) {
                            Logs.debugWithTag(TAG,"setPushSwitchStatus onSuccess:");
                            if (view != null) {
                                view.hideProgress();
                                // Reports the status captured from the parameter, not a value read
                                // from the response.
                                view.onSetStatusSuccess(status);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logs.debugWithTag(TAG,"setPushSwitchStatus onError:" + e.toString());
                            super.onError(e);
                            if (e instanceof SocketTimeoutException) {
                                if (view != null) {
                                    view.hideProgress();
                                    view.onError();
                                }
                            } else {
                                if (view != null) {
                                    view.hideProgress();
                                    view.onError();
                                }
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            if (view != null) {
                                view.showProgress();
                            }
                        }
                    });
        }
    }
    /**
     * Set before starting requests so progress and results reach the screen. Null is allowed and
     * silences the view callbacks.
     */
    public void setView(UserDataView view) {
        this.view = view;
    }

    /**
     * Logs out on the server and clears local state only when that call succeeds.
     */
    public void signOut() {
        UserInfo loginResponse = userSession.getUserInfo();
        // Without a session user the view is told at once that sign-out succeeded, with no request
        // and no progress shown.
        if (loginResponse == null) {
            if (view != null) {
                view.onSignOutSuccess();
            }
            return;
        }
        LogoutRequest request = new LogoutRequest();
        request.setToken(loginResponse.getAccesstoken());
        accountService.logout(request)
                .subscribeOn(Schedulers.io())
                .retry(2L)
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void showError(BaseResponse jsonBean) {
                        Logs.debugWithTag(TAG,"signout onFailure:");
                        // A server-side failure keeps the stored user and devices; after the base
                        // handling, only the progress is hidden.
                        super.showError(jsonBean);
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse jsonBean) {
                        Logs.debugWithTag(TAG,"signout onSuccess:");
                        // Local cleanup runs in order: the user and device tables are emptied, the
                        // session user is set to null, and MqttManager's disconnect2 is called,
                        // all before the view is notified.
                        database.getUserInfoDao().deleteAll();
                        database.getDeviceInfoDao().deleteAll();
                        userSession.setUserInfo(null);
                        MqttManager.getInstance().disconnect2();
                        if (view != null) {
                            view.hideProgress();
                            view.onSignOutSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.debugWithTag(TAG,"signout onError:" + e.toString());
                        super.onError(e);
                        if (e instanceof SocketTimeoutException) {
                            if (view != null) {
                                view.hideProgress();
                                view.onError();
                            }
                        } else {
                            if (view != null) {
                                view.hideProgress();
                                view.onError();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (view != null) {
                            view.showProgress();
                        }
                    }
                });
    }
}
