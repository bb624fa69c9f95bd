/*
 * Loads and changes one device's details and settings for DeviceMsgView, using the device and user
 * held by UserManager, the local database and the remote API. onResume first reads the cached
 * detail row and shows it if found, then fetches fresh details, stores them and shows them again.
 * Reject-call and volume changes send one request each; on code 0 they update the held record and
 * its row on an io thread before the view changes on the main thread. Every chain is bound to the
 * activity's DESTROY event. The deviceInfo field is shared: onResume fills it, the setting methods
 * change it, and the activity waits for it before accepting taps.
 */
package cn.dradaria.care.activities.device_msg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.schedulers.Schedulers;

import cn.dradaria.care.base.BaseResponseConsumer;

import unnamed.BasePresenter2;
import unnamed.BaseView2;
import unnamed.DeviceMsgView;
import unnamed.ErrorHandlingSubscriber;
import unnamed.JoinChatObserver;
import unnamed.LifecycleAware;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.PreferenceStore;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * Acts as task coordinator for DeviceMsgActivity
 *
 */
public class DeviceMsgPresenter extends BasePresenter2<DeviceMsgView, ActivityEvent> implements LifecycleAware {

    private final NubiaCareApi api;
    private final UserManager deviceStore;
    private final MyDataBase database;
    /**
     * Read in unbindDevice to compare the saved login account with the unbound device's IMEI.
     */
    private final PreferenceStore preferences;

    /**
     * Null until onResume fills it from the database or the server. getDeviceInfo exposes it, and
     * updateRejectStrangeCall and updateVolume dereference it, so those need it loaded.
     */
    private JuHuoDeviceInfo deviceInfo;

    public DeviceMsgPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject,
                              LifecycleSubject2<ActivityEvent> lifecycleSource,
                              Picasso picasso, NubiaCareApi api,
                              UserManager deviceStore,
                              MyDataBase database) {
        super(view, lifecycleSubject, lifecycleSource);
        this.api = api;
        this.deviceStore = deviceStore;
        this.database = database;
        // The view must be the activity itself, because it is cast to Context here.
        this.preferences = PreferenceStore.getInstance((Context) view);
    }

    /**
     * Pushes every field to the view; the logged-in user's admin flag decides both visibility
     * calls.
     */
    private void showDeviceInfo(JuHuoDeviceInfo deviceInfo) {

        view.showPhone(deviceInfo.getPhone());
        view.showName(deviceInfo.getName());
        view.showAvatar(deviceInfo.getAvator());
        // Voltage is scaled and truncated into a percent string: 0.856 gives 85, which becomes
        // "85%".
        view.showBattery((int) (deviceInfo.getVoltage() * 100) + "%");
        view.showRejectStrangeCall(deviceInfo.getOpRejectStrangeCall());
        view.showVolume(deviceInfo.getOpSettingVolume());
        view.showLocationMode(deviceInfo.getOpLocationMode());
        view.setAdminItemVisibility(deviceStore.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);
        view.setAdminSettingVisibility(deviceStore.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        // Runs a one-shot local read followed by a network refresh, and both stop at the
        // activity's DESTROY event.
        lifecycleProvider.untilEvent(ActivityEvent.DESTROY)
                .bind(io.reactivex.rxjava3.core.Flowable.create(
                        new io.reactivex.rxjava3.core.FlowableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(io.reactivex.rxjava3.core.FlowableEmitter<Boolean> emitter) throws Exception {
                                // Needs a current device. The row is kept in deviceInfo, and only
                                // whether it was found is emitted.
                                deviceInfo = database.getJuHuoDeviceInfoDao().getById(deviceStore.getCurrentDevice().getImei());
                                emitter.onNext(deviceInfo != null);
                                emitter.onComplete();
                            }
                        }, BackpressureStrategy.BUFFER).toObservable(), lifecycleSubject)
                .doOnNext(
                        new io.reactivex.rxjava3.functions.Consumer<Boolean>() {

                            @Override
                            public void accept(Boolean success) {
                                // Cached details are shown first only when the row exists; the
                                // network fetch below runs either way.
                                if (success) {
                                    showDeviceInfo(deviceInfo);
                                }
                            }
                        })
                .observeOn(Schedulers.io())
                .flatMap(
                        new io.reactivex.rxjava3.functions.Function<Boolean, io.reactivex.rxjava3.core.ObservableSource<JuHuoDeviceInfo>>() {

                            @Override
                            public io.reactivex.rxjava3.core.ObservableSource<JuHuoDeviceInfo> apply(Boolean success) throws Exception {


                                // Sends the current device's vendor and IMEI together with the
                                // user's openid and access token.
                                return api.fetchDeviceInfo(deviceStore.getCurrentDevice().getVendor(),
                                        deviceStore.getCurrentDevice().getImei(),
                                        deviceStore.getUser().getOpenid(),
                                        deviceStore.getUser().getAccesstoken());
                            }
                        })
                .doOnNext(
                        new BaseResponseConsumer<JuHuoDeviceInfo>() {

                            @Override
                            public void onSuccess(JuHuoDeviceInfo juHuoDeviceInfo) {

                                // Replaces the held record with the server copy, so later setting
                                // changes edit this object.
                                deviceInfo = juHuoDeviceInfo;


                                // Caches the full details, then copies avatar, phone and name into
                                // the device list row.
                                database.getJuHuoDeviceInfoDao().insertOrReplace(juHuoDeviceInfo);
                                DeviceInfo data = database.getDeviceInfoDao().getById(juHuoDeviceInfo.getImei());
                                // With no list row for this IMEI, the current device in
                                // deviceStore is left as it was.
                                if (data == null) {
                                    return;
                                }
                                data.setAvator(juHuoDeviceInfo.getAvator());
                                data.setPhone(juHuoDeviceInfo.getPhone());
                                data.setName(juHuoDeviceInfo.getName());
                                database.getDeviceInfoDao().Update(data);
                                // Later reads of the current device then see the refreshed name,
                                // phone and avatar.
                                deviceStore.setCurrentDevice(data);
                            }
                        }
                )
                .observeOn(RxSchedulers.mainThread())
                .subscribe(
                        new JoinChatObserver<JuHuoDeviceInfo>() {

                            @Override
                            public void onSuccess(JuHuoDeviceInfo responseValue) {
                                // Skipped when the view is gone.
                                if (null != view) {
                                    showDeviceInfo(responseValue);
                                }
                            }
                        });
    }

    @Override
    public void onStop() {
    }


    @SuppressLint("CheckResult")
    public void deleteDevice() {
        // The request sends openid, access token and IMEI, in that order.
        lifecycleProvider.untilEvent(ActivityEvent.DESTROY)
                .bind(api.deleteDevice(deviceStore.getUser().getOpenid(),
                        deviceStore.getUser().getAccesstoken(),
                        deviceStore.getCurrentDevice().getImei()),
                        lifecycleSubject)
                .observeOn(Schedulers.io())
                .doOnNext(
                        new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {

                            @Override
                            public void accept(BaseResponse response) throws Exception {
                                // On code 0 the local row is removed and the current device
                                // cleared on the io thread, before the main-thread callbacks below
                                // run.
                                if (response.getCode() == 0) {
                                    // Delete device in local db
                                    database.getDeviceInfoDao().delete(deviceStore.getCurrentDevice());
                                    // Clear the current device in DeviceStore
                                    deviceStore.setCurrentDevice(null);
                                }
                            }
                        })
                .observeOn(RxSchedulers.mainThread())
                .subscribeWith(new JoinChatObserver<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse data) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        // Code 600 gets its own fixed message; every other failure goes to the
                        // default failure handling.
                        if (data.getCode() == 600) {
                            ToastUtils.showText("由于您使用IMEI账号登录，将不能解绑自身设备");
                        } else {
                            super.onFailure(data);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        ToastUtils.show(2131821085);
                        if (view != null) {
                            ((DeviceMsgView) view).close();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Null until onResume has loaded details; the activity uses this as its readiness check.
     */
    public JuHuoDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @SuppressLint("CheckResult")
    public void unbindDevice() {
        // The subscriber's onStart shows the unbinding dialog, and both success and error close it
        // through dismissDialogs.
        lifecycleProvider.untilEvent(ActivityEvent.DESTROY)
                .bind(api.unbindDevice(deviceStore.getCurrentDevice().getVendor(),
                        deviceStore.getCurrentDevice().getImei(),
                        deviceStore.getUser().getOpenid(),
                        deviceStore.getUser().getAccesstoken(), 1), lifecycleSubject)
                .subscribeWith(new ErrorHandlingSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        ToastUtils.show(2131821078);
                        // The local row is removed only when a current device with an IMEI is set.
                        // Held here: once its row is deleted, deviceStore no longer returns it.
                        DeviceInfo current = deviceStore.getCurrentDevice();
                        if (current != null && current.getImei() != null) {
                            database.getDeviceInfoDao().delete(current);
                            // If the unbound IMEI is the saved login account, the app opens the
                            // main page in a cleared task and the saved account and password are
                            // removed.
                            if (current.getImei().equals(preferences.getString("account", ""))) {
                                view.openMainPage();
                                PreferenceStore.remove("account");
                                PreferenceStore.remove("password");
                            }
                        }
                        // Runs whether or not a local row was removed.
                        view.dismissDialogs();
                        view.close();
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Shown as the request starts, so loadingDialog is already set by the time
                        // dismissDialogs runs.
                        if (view != null) {
                            ((DeviceMsgView) view).showUnbindingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                            view.dismissDialogs();
                        }
                    }
                });
    }

    /**
     * Needs deviceInfo loaded; the activity passes 0 or 1 as the new flag.
     */
    public void updateRejectStrangeCall(final int reject) {
        // The indicator appears only when the value changes, for example stored 0 and reject 1,
        // yet every outcome below calls hideLoading.
        if (deviceInfo.getOpRejectStrangeCall() != reject) {
            view.showLoading(2131821939);
        }
        lifecycleProvider.untilEvent(ActivityEvent.DESTROY)
                .bind(api.setRejectStrangeCall(deviceStore.getCurrentDevice().getVendor(),
                        deviceStore.getCurrentDevice().getImei(),
                        deviceStore.getUser().getOpenid(),
                        deviceStore.getUser().getAccesstoken(), reject), lifecycleSubject)
                .observeOn(Schedulers.io())
                .doOnNext(new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // Only code 0 writes the new flag to the held record and its row.
                        if (response.getCode() == 0) {
                            deviceInfo.setOpRejectStrangeCall(reject);
                            database.getJuHuoDeviceInfoDao().Update(deviceInfo);
                        }
                    }
                }).observeOn(RxSchedulers.mainThread())
                .subscribeWith(
                        new JoinChatObserver<BaseResponse>() {
                            @Override
                            public void onFailure(BaseResponse responseValue) {
                                super.onFailure(responseValue);
                                if (view != null) {
                                    view.hideLoading();
                                }
                            }

                            @Override
                            public void onSuccess(BaseResponse responseValue) {
                                if (view != null) {
                                    // The switch image follows the sent value, and only after a
                                    // successful response.
                                    view.showRejectStrangeCall(reject);
                                    view.hideLoading();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                if (view != null) {
                                    view.hideLoading();
                                }
                            }
                        });
    }

    /**
     * Needs deviceInfo loaded; volume is the integer picked in the volume dialog.
     */
    public void updateVolume(final int volume) {
        view.showLoading(2131821939);
        lifecycleProvider.untilEvent(ActivityEvent.DESTROY)
                .bind(api.setCallVolume(deviceStore.getCurrentDevice().getVendor(),
                        deviceStore.getCurrentDevice().getImei(),
                        deviceStore.getUser().getOpenid(),
                        deviceStore.getUser().getAccesstoken(),
                        volume), lifecycleSubject)
                .observeOn(Schedulers.io())
                .doOnNext(new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // On code 0 the held record is updated and written back with
                        // insertOrReplace.
                        if (response.getCode() == 0) {
                            deviceInfo.setOpSettingVolume(volume);
                            database.getJuHuoDeviceInfoDao().insertOrReplace(deviceInfo);
                        }
                    }
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribeWith(new JoinChatObserver<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse data) {
                        super.onFailure(data);
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (null != view) {
                            // The shown level changes only on success, so a failed request leaves
                            // the old value on screen.
                            view.showVolume(volume);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends the reset request behind a loading indicator; no local state changes, and every
     * outcome hides the indicator.
     */
    public void resetDevice() {
        view.showLoading(2131821079);
        lifecycleProvider.untilEvent(ActivityEvent.DESTROY)
                .bind(api.resetDevice(deviceStore.getCurrentDevice().getVendor(),
                        deviceStore.getCurrentDevice().getImei(),
                        deviceStore.getUser().getOpenid(),
                        deviceStore.getUser().getAccesstoken(), 0), lifecycleSubject)
                .subscribeWith(new ResponseObserver2<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse responseValue) {
                        ToastUtils.show(2131821080);
                        if (null != view) {
                            view.hideLoading();
                        }
                    }
                    @Override
                    public void onFailure(BaseResponse responseValue) {
                        super.onFailure(responseValue);
                        if (null != view) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });

    }

    /**
     * Chooses the dialog from the number of stored device rows: two or more gives
     * showRemoveDeviceDialog, and one or none gives showRemoveLastDeviceDialog; both end in
     * deleteDevice.
     */
    public void checkUnbindOrDelete() {
        if (database.getDeviceInfoDao().getAll().size() > 1) {
            view.showRemoveDeviceDialog();
        } else {
            view.showRemoveLastDeviceDialog();
        }
    }
}
