/*
 * Checks whether a day has passed since the last upgrade check, and passes each upgrade event to
 * an optional version view. It also pulls the user's related devices from the server, mirrors them
 * into the local Room database and requests video call details. Device sync does its database
 * writes on an IO thread inside doOnNext, then moves to the main thread so the view can reload its
 * devices. The upgrade listener built in the constructor is handed to versionManager by
 * checkAppVersion. A version view must be attached with attachVersionView before events reach it,
 * and releaseView detaches both.
 */
package cn.dradaria.care.activities.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import cn.dradaria.care.R;
import cn.dradaria.care.base.BaseResponseConsumer;
import cn.dradaria.care.bean.VideoCallResponse;
import cn.dradaria.care.response.RelatedDeviceResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import unnamed.ConfirmDialog;
import unnamed.DownloadPathStore;
import unnamed.Disposable;
import unnamed.JoinChatObserver;
import unnamed.LifecycleHolder;
import unnamed.LifecycleSubject;
import unnamed.MqttManager;
import unnamed.NubiaCareApi;
import unnamed.PreferenceStore;
import unnamed.ResponseObserver;
import io.reactivex.rxjava3.core.Observable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;
import unnamed.UpgradeHelper;
import unnamed.UpgradeManager;
import unnamed.UserManager;
import unnamed.VideoConstants;
import unnamed.ClientUtils;
import unnamed.MainView;
import unnamed.VersionView;

public class MainPresenter extends LifecycleHolder<MainView, ActivityEvent> {
    private static final String TAG = "MainPresenter";
    /**
     * Receives upgrade callbacks; null until attachVersionView and again after releaseView, so
     * every listener callback checks it before use.
     */
    private VersionView versionView;//视图调用
    /**
     * Source of version checks, downloaded package state and dialog text; versionListener is
     * passed to it in checkAppVersion and removed from it in releaseView.
     */
    private final UpgradeHelper versionManager;//更新单例
    /**
     * Room database holding the user row and device rows; during device sync it is written from
     * the IO thread.
     */
    private final MyDataBase database;

    /**
     * 是否需要检查新版本
     */
    boolean shouldCheckVersion() {
        // A day is 24*60*60*1000 = 86,400,000 ms, which fits in int; with the last check
        // 90,000,000 ms ago this returns true, with 3,600,000 ms ago false. The time is stored
        // only when a check ends with no version or a new version, so an error leaves the next
        // check allowed.
        long lastCheckTime = DownloadPathStore.getInstance(MyApplication.getAppContext()).getLastCheckTime();
        //如果当前时间和上一次检查新版本间隔不超过一天，就不检查
        return System.currentTimeMillis() - lastCheckTime > 24 * 60 * 60 * 1000;
    }

    /**
     * 检查最新版本
     */
    public void checkAppVersion() {
        Logs.debugWithTag(TAG, "start check App Version");
        // Results come back through versionListener, which stores the check time and forwards to
        // versionView when one is attached.
        versionManager.checkVersion(versionListener);
    }

    /**
     * 获取用户关联的设备并同步到本地
     */
    public void fetchRelatedDevices(String openid, String access_token, String currentImei) {
        // Subscribing and observing on the IO thread keeps the database writes in doOnNext off the
        // main thread. The 10 second timeout applies to each attempt, and retry(2) resubscribes up
        // to twice after an error, so at most three requests are made before onError.
        config.getRelatedDevices(openid, access_token)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .doOnNext(new BaseResponseConsumer<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse response) {
                        Logs.infoWithTag(TAG, "checkDeviceCount()onSuccess:" + response.toString());
                        //判定当前用户是否为管理员
                        UserInfo userInfo = callback.getUserInfo();
                        // Nothing is synced when no user is stored. Admin state follows owned
                        // devices: with none, the user takes the first chat group device's group
                        // id as a member; with any, the first owned device's group id is turned
                        // into a string and the user becomes admin. With neither list populated,
                        // the group id is kept and admin is set false below.
                        if (userInfo != null) {
                            if (response.getOwnedDevices() == null || response.getOwnedDevices().size() == 0) {
                                if (response.getChatGroupDevices().size() != 0) {
                                    userInfo.setGroupid(response.getChatGroupDevices().get(0).getGroupid());//userinfo+groupID
                                    userInfo.setIsAdmin(false);
                                    database.getUserInfoDao().Update(userInfo);
                                    Logs.debugWithTag(TAG, "checkDeviceCount()" + (response.getChatGroupDevices().get(0).getIdentity().equals("admin") ? "管理员：" : "普通成员：" + userInfo.getPhone()) + userInfo.getName());
                                } else if (response.getChatGroupDevices().size() == 0) {
                                    Logs.infoWithTag(TAG, "checkDeviceCount()未绑定过设备：" + userInfo.getPhone());
                                }
                            } else {
                                userInfo.setGroupid(response.getOwnedDevices().get(0).getGroupid() + "");//userinfo+groupID
                                userInfo.setIsAdmin(true);
                                database.getUserInfoDao().Update(userInfo);
                                Logs.infoWithTag(TAG, "checkDeviceCount()admin变更:" + userInfo.getPhone());
                            }
                            if (response.getOwnedDevices() == null || response.getOwnedDevices().size() == 0) {
                                userInfo.setIsAdmin(false);
                            }
                            // The updated user is saved and given to callback before MQTT connects
                            // with callback, and devices are saved only afterwards, all still on
                            // the IO thread.
                            database.getUserInfoDao().insertOrReplace(userInfo);
                            callback.setUserInfo(userInfo);
                            MqttManager.getInstance().connect(callback);
                            saveDevices(openid, response, currentImei);
                        }
                    }
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribeWith(new JoinChatObserver<RelatedDeviceResponse>() {
                    @Override
                    public void onFailure(RelatedDeviceResponse response) {
                        Logs.infoWithTag(TAG, "checkDeviceCount()onFailure:" + response.toString());
                    }

                    @Override
                    protected void onFinish() {
                        // On the main thread, the view reloads its devices only when a user is
                        // stored and data is set.
                        if (callback.getUserInfo() != null && data != null) {
                            data.notifyLocationDevices();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts and failures left after the retries arrive here and are only
                        // logged.
                        Logs.infoWithTag(TAG, "checkDeviceCount()onError:" + e.getMessage());
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Built once in the constructor and reused for every version check.
     */
    UpgradeManager.UpgradeListener versionListener;

    public MainPresenter(final MainView data,
                         LifecycleSubject<ActivityEvent> lifecycle,
                         NubiaCareApi api,
                         final UserManager userManager,
                         final MyDataBase database,
                         final PreferenceStore preferenceStore,
                         final UpgradeHelper versionManager) {
        super(data, lifecycle, api, userManager);
        callback.getUserInfo();
        this.database = database;
        this.versionManager = versionManager;
        // Each callback forwards to versionView only when one is attached, so events after
        // releaseView are only logged.
        versionListener = new UpgradeManager.UpgradeListener() {
            @Override
            public void onVersionError(int code, String message) {
                Logs.infoWithTag(TAG, "APP VERSION onGetVersionError:" + code + " " + message);
                if (versionView != null) {
                    versionView.hideLoading();
                    // The code and message are wrapped in a BaseResponse because showVersionError
                    // takes a response object.
                    BaseResponse response = new BaseResponse();
                    response.setCode(code);
                    response.setMsg(message);
                    versionView.showVersionError(response);
                }
            }

            @Override
            public void onGetNoVersion() {
                // Recording the time makes shouldCheckVersion return false for the next 24 hours.
                DownloadPathStore.getInstance(MyApplication.getAppContext()).setLastCheckTime(System.currentTimeMillis());//存入当前时间戳
                Logs.debugWithTag(TAG, "APPVERSION onGetNoVersion");
                if (versionView != null) {
                    versionView.hideLoading();
                    versionView.showNoNewVersion();
                }
            }

            @Override
            public void onNewVersionFound(String version) {
                DownloadPathStore.getInstance(MyApplication.getAppContext()).setLastCheckTime(System.currentTimeMillis());
                // If the stored new-version flag is set but no package is on disk, the helper's
                // current work is cancelled. The view's second argument is true exactly when no
                // package exists.
                boolean hasDownNewVersionAPK = hasDownloadedNewVersion();//是否已经下载了新版本安装包
                boolean newVersionAvailable = isNewVersionAvailable();
                Logs.debugWithTag(TAG, "APP VERSION onGetNewVersion:" + version + ",hasDownNewVersionAPK:" + hasDownNewVersionAPK);
                if (newVersionAvailable && !hasDownNewVersionAPK) {
                    MainPresenter.this.versionManager.cancel();
                }
                if (versionView != null) {
                    versionView.hideLoading();
                    //如果没有安装包，直接提示最新版本信息
                    versionView.onGetNewVersion(version, !hasDownNewVersionAPK);
                }
            }

            @Override
            public void onStartDownload() {
                Logs.debugWithTag(TAG, "APPVERSION onStartDownload");
                if (versionView != null) {
                    versionView.onStartDownload();
                }
            }

            @Override
            public void onDownloadProgress(int progress) {
                if (versionView != null) {
                    versionView.onDownloadProgress(progress);
                }
            }

            @Override
            public void onDownloadPause() {
                Logs.debugWithTag(TAG, "APPVERSION onDownloadPause");
                if (versionView != null) {
                    versionView.onDownloadPause();
                }
            }

            @Override
            public void onResumeDownload() {
                Logs.debugWithTag(TAG, "APPVERSION onResumeDownload");
                if (versionView != null) {
                    versionView.onResumeDownload();
                }
            }

            @Override
            public void onDownloadComplete(String path) {
                // The downloaded path is not used here; the view is only told the download
                // finished.
                Logs.debugWithTag(TAG, "onDownloadComplete");
                if (versionView != null) {
                    versionView.onDownloadFinished();
                }
            }

            @Override
            public void onDownloadFailed(int code, String message) {
                Logs.debugWithTag(TAG, "APPVERSION onDownloadError:"+code +" "+ message);
                if (versionView != null) {
                    versionView.onError(code, message);
                }
            }

        };
    }

    /**
     * Created on the first showUpdateDialog with that call's activity and reused after, so later
     * calls only change its texts and listener.
     */
    private ConfirmDialog updateDialog;

    /**
     * 判断是否已经有安装包
     */
    private boolean hasDownloadedNewVersion() {
        // True only when the helper reports a non-empty downloaded version, that version differs
        // from the fixed string "1.1.6", and the package file exists.
        return !TextUtils.isEmpty(versionManager.getDownloadedVersion()) && !"1.1.6".equals(versionManager.getDownloadedVersion()) && versionManager.isApkExists();
    }

    /**
     * 展示更新提示
     */
    public void showUpdateDialog(Activity activity, final DialogCallback dialogCallback) {
        // Texts and listener are reset on every call so the reused dialog shows the helper's
        // current version title and content.
        if (updateDialog == null) {
            updateDialog = new ConfirmDialog(activity);
        }
        updateDialog.setTitle(versionManager.getVersionTitle());
        updateDialog.setMessage(versionManager.getVersionContent());
        updateDialog.setMessageGravity(Gravity.START);
        updateDialog.setConfirmText(activity.getResources().getString(R.string.install));
        updateDialog.setCancelText(activity.getResources().getString(R.string.colse));
        // With a null dialogCallback, both buttons do nothing beyond the dialog's own handling.
        updateDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                if (dialogCallback != null) {
                    dialogCallback.onConfirm();
                }
            }

            @Override
            public void cancel() {
                if (dialogCallback != null) {
                    dialogCallback.onCancel();
                }
            }
        });
        // Skipping show when already visible keeps repeated calls from showing it twice.
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
    }

    /**
     * 升级单例立即启动安装
     */
    public void startInstall() {
        // The package check runs off the main thread: with a package present startCheck runs,
        // otherwise the helper is cancelled. The returned 0 only satisfies the Callable type; the
        // observer ignores it.
        Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                if (hasDownloadedNewVersion()) {
                    versionManager.startCheck();
                } else {
                    versionManager.cancel();
                }
                return 0;
            }
        })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new RxObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logs.debugWithTag(TAG, "startInstall onSubscribe");
                    }

                    @Override
                    public void onNext(Integer value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 关闭更新提示框
     */
    public void dismissUpdateDialog() {
        // Does nothing when no dialog was created yet or it is already hidden.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }

    /**
     *  获取当前所有的设备
     */
    public List<DeviceInfo> getAllDevices() {
        // Reads the local table on the calling thread, so it reflects the last completed sync.
        return database.getDeviceInfoDao().getAll();
    }

    /**
     * 是否有新版本app邀请更新中
     */
    public boolean isNewVersionAvailable() {
        // Reads the stored flag, not the server; onNewVersionFound uses it to decide whether to
        // cancel the helper.
        return DownloadPathStore.getInstance(MyApplication.getAppContext()).hasNewVersion();
    }
    public DeviceInfo getCurrentDevice() {
        return callback.getCurrentDevice();
    }

    /**
     * 请求视频通话信息
     */
    @SuppressLint("CheckResult")
    public void requestVideoCall() {
        // Requires a current device and a stored user, both read through callback when the request
        // is built; the result and any error are delivered on the main thread.
        config.getVideoCallInfo(
                callback.getCurrentDevice().getImei(),
                callback.getUserInfo().getAccesstoken(),
                callback.getUserInfo().getOpenid(),
                ClientUtils.getClientInfo(MyApplication.getAppContext()),
                VideoConstants.CALL_TYPE
        )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<VideoCallResponse>() {
                    @Override
                    public void onSuccess(VideoCallResponse result) {
                        data.onGetVideoCall(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the error message is shown
                        // through the view.
                        super.onError(e);
                        data.showMessage(e.getMessage());
                    }
                });
    }

    /**
     *  将用户的设备信息同步本地数据库
     */
    private void saveDevices(String openid, RelatedDeviceResponse response, String currentImei) {
        // Runs on the IO thread from fetchRelatedDevices. Chat group devices are saved with the
        // openid first, stale rows are then removed against that same list, and owned devices are
        // saved last without setting an openid.
        Logs.debugWithTag(TAG, "checkDeviceCount()执行数据库插入");
        List<DeviceInfo> ls = response.getChatGroupDevices();
        List<DeviceInfo> owndGroup = response.getOwnedDevices();
        Logs.infoWithTag(TAG, "checkDeviceCount(),ChatGroupDevicesList:  " + (ls == null ? 0 : ls.size()) + ",OwnedDevicesList:   " + (owndGroup == null ? 0 : owndGroup.size()) + (",currentImei=" + currentImei));
        // Each device's school data is stored as JSON text; after every insert the whole table is
        // reloaded and logged, so n chat group devices cause n full reads.
        for (DeviceInfo d : response.getChatGroupDevices()) {
            if (d.getSchoolData() != null) {
                d.setSchoolInfo(d.getSchoolData().toJson());
            }
            d.setOpenid(openid);
            database.getDeviceInfoDao().insertOrReplace(d);
            List<DeviceInfo> listDevices = database.getDeviceInfoDao().getAll();
            Logs.debugWithTag(TAG, "checkDeviceCount(),目前用户已绑定设备数:" + (listDevices == null ? 0 : listDevices.size()));
            for (DeviceInfo boundDevice : listDevices) {
                Logs.debugWithTag(TAG, "checkDeviceCount(), 绑定设备:" + boundDevice.toString());
            }
        }
        //清除残留设备
        removeStaleDevices(response);
        //保存用户管理的设备
        if (response.getOwnedDevices() != null
                && !response.getOwnedDevices().isEmpty()) {
            // An owned device missing from the chat group list was just deleted by
            // removeStaleDevices and is written back here.
            for (DeviceInfo deviceInfo : response.getOwnedDevices()) {
                if (deviceInfo.getSchoolData() != null) {
                    deviceInfo.setSchoolInfo(deviceInfo.getSchoolData().toJson());
                }
                Logs.infoWithTag(TAG, "checkDeviceCount(),OwnedDevicesInfo:" + database.getDeviceInfoDao().insertOrReplace(deviceInfo));
            }
        }
        Logs.debugWithTag(TAG, "checkDeviceCount(), 判断出是否有管理员设备");
        //从本地获取所有设备的信息
        List<DeviceInfo> all = database.getDeviceInfoDao().getAll();
        Logs.infoWithTag(TAG, "selectDeviceCount, 已更新完设备列表，当前列表设备总数：" + (all == null ? 0 : all.size()));
        for (DeviceInfo info : all) {
            Logs.debugWithTag(TAG, "selectDeviceCount, 已更新完设备列表，当前列表设备：" + info.toString());
        }
        //更新选中设备为当前设备
        if(!TextUtils.isEmpty(currentImei)){
            // An empty currentImei leaves whatever device callback already had selected.
            callback.setCurrentImei(currentImei);
        }
        // With no devices left after the sync, the view's openBankPage is called, still on the IO
        // thread.
        if(all.size()==0){
            data.openBankPage();
        }
    }

    /**
     * 删除本地残留的设备
     */
    private void removeStaleDevices(RelatedDeviceResponse response) {
        // Computes local rows minus response rows by IMEI, then deletes what remains. Example:
        // local A, B, C and response A, C leave B, which is deleted; an empty response deletes
        // every local row.
        Logs.debugWithTag(TAG, "checkDeviceCount, 删除残留设备");
        //回传的设备列表
        List<DeviceInfo> response_devices = response.getChatGroupDevices();
        Logs.debugWithTag(TAG, "checkDeviceCount, 从回传数据获取设备列表");
        //本地获取设备列表
        List<DeviceInfo> local_devices = database.getDeviceInfoDao().getAll();
        Logs.debugWithTag(TAG, "checkDeviceCount, 从本地获取设备列表");
        //判断出删除了那些设备
        for (int i = 0; i < response_devices.size(); i++) {
            for (int j = 0; j < local_devices.size(); j++) {
                // The break stops at the first match, so when two local rows share an IMEI, one of
                // them remains and gets deleted.
                if (response_devices.get(i).getImei().equals(local_devices.get(j).getImei())) {
                    local_devices.remove(j);
                    break;
                }
            }
        }
        Logs.debugWithTag(TAG, "checkDeviceCount, 判断出需要被删除的列表");
        if (local_devices.size() == 0) {
            Logs.infoWithTag(TAG, "checkDeviceCount, 没有需要删除的列表");
        } else {
            for (int i = 0; i < local_devices.size(); i++) {
                DeviceInfo deviceInfo = local_devices.get(i);
                database.getDeviceInfoDao().delete(deviceInfo);
                Logs.infoWithTag(TAG, "checkDeviceCount, 依次删除设备:" + deviceInfo.getImei() + "    " + deviceInfo.getName());
            }
        }
    }

    public void releaseView() {
        // Later listener callbacks see a null view and only log.
        versionView = null;
        versionManager.removeListener(versionListener);
    }

    public void attachVersionView(VersionView view) {
        // Upgrade events that arrive before this call are only logged.
        this.versionView = view;
    }

    void registerWithView() {
        // Package-private; PresenterBinder gives outside callers a public way to reach it.
        data.attachPresenter(this);
    }

    /**
     * Lets the caller of showUpdateDialog react to the dialog's install and close buttons.
     */
    interface DialogCallback {
        void onCancel();

        void onConfirm();
    }

}
