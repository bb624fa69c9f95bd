/*
 * Presenter for the device-details screen: it checks the form the view holds, sends add, update
 * and unbind requests for a watch, and refreshes the user's device list from the server. Add and
 * update share one chain. The form is validated at once, the text fields and an optional avatar go
 * out as a multipart request on the IO scheduler, the local database or session is updated when
 * the response code is 0, and the result is reported back to the view on the main thread. After an
 * add, syncRelatedDevices reloads all related devices, which sets the user's group id and admin
 * flag and stores every device under the user's openid. Subscriptions are bound to the activity's
 * lifecycle subject, so they stop with the screen.
 */
package cn.dradaria.care.activities.equipment_data;

import android.content.Context;
import android.text.TextUtils;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.AddDevicesResponse;
import cn.dradaria.care.bean.DevicesValue;
import cn.dradaria.care.response.RelatedDeviceResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import unnamed.BasePresenter2;
import unnamed.BaseView2;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.EquipmentDataView;
import unnamed.ImageUtils;
import unnamed.JoinChatObserver;
import unnamed.LifecycleAware;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleSubject;
import unnamed.MqttManager;
import unnamed.NubiaCareApi;
import unnamed.PreferenceStore;
import unnamed.RxSchedulers;
import unnamed.ThrowingPredicate;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * Holds no per-request state apart from the device snapshot. Each public method starts its own
 * subscription and reports back only through the view callbacks, toasts and EventBus.
 */
public class EquipmentDataPresenter extends BasePresenter2<EquipmentDataView, ActivityEvent> implements LifecycleAware {

    private final NubiaCareApi apiService;
    private final UserManager session;
    /**
     * Room database whose device and user DAOs receive every local write made here.
     */
    private final MyDataBase database;

    private final DeviceInfo device;

    public EquipmentDataPresenter(BaseView2 context, LifecycleSubject<ActivityEvent> transformer, LifecycleSubject2<ActivityEvent> lifecycleCarespanner, Picasso picasso,
                                  NubiaCareApi service, UserManager user, MyDataBase myDataBase) {
        super(context, transformer, lifecycleCarespanner);
        apiService = service;
        session = user;
        database = myDataBase;
        // Called only for its side effect, and the result is discarded. The cast needs the view
        // passed in to be a Context, such as the activity, or construction fails with a
        // ClassCastException.
        PreferenceStore.getInstance((Context) context);
        // A snapshot of the session device at construction time. updateDevice modifies and
        // persists this same object; addDevice stores a new one for the added watch.
        device = user.getDevice();
    }

    /**
     * Checks run in order and stop at the first failure, which shows a single toast. For example,
     * a 9-character name fails the 8-character limit before the phone is checked. The owner phone
     * may be empty but may not exceed 15 characters. Lengths are counted in Java chars, not
     * digits.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(view.getName())) {
            ToastUtils.showToast("请输入名称");
            return false;
        } else if (view.getName().length() > 8) {
            ToastUtils.showToast("名称为8位字符内");
            return false;
        } else if (TextUtils.isEmpty(view.getPhone())) {
            ToastUtils.showToast("请输入设备电话号码");
            return false;
        } else if (view.getPhone().length() > 15) {
            ToastUtils.showToast("设备电话号码为15位数字内");
            return false;
        } else if (view.getOwnerPhone().length() > 15) {
            ToastUtils.showToast("本机电话号码为15位数字内");
            return false;
        }
        return true;
    }

    /**
     * Returns null when no avatar path is set, so the request is sent without an image part.
     * Otherwise the bytes from ImageUtils are sent under the form field "image" with the fixed
     * file name "avator".
     */
    private MultipartBody.Part buildAvatarPart(String avatar) {

        MultipartBody.Part imagePart = null;
        if (avatar != null && !TextUtils.isEmpty(avatar)) {
            byte[] imageData = ImageUtils.toByteArray(avatar);
            RequestBody requestImageFile = RequestBody.create(MediaType.parse("image/*"), imageData);
            // MultipartBody.Part is used to send also the actual file name
            imagePart = MultipartBody.Part.createFormData("image", "avator", requestImageFile);
        }
        return imagePart;
    }

    /**
     * Wraps each plain form value as a text/plain part for the multipart map.
     */
    private RequestBody createTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Stamps the current openid on every device and upserts it, chat-group devices first and then
     * owned devices. Only the owned list is null-checked, so the chat-group list must be present
     * in the response.
     */
    private void saveDevices(String openid, RelatedDeviceResponse value) {
        for (DeviceInfo deviceInfo : value.getChatGroupDevices()) {
            deviceInfo.setOpenid(openid);
            database.getDeviceInfoDao().insertOrReplace(deviceInfo);
            Logs.debug("checkDeviceCount ChatGroupDevicesInfo:" + deviceInfo);
        }

        if (value.getOwnedDevices() != null) {
            for (DeviceInfo deviceInfo : value.getOwnedDevices()) {
                deviceInfo.setOpenid(openid);
                Logs.info("checkDeviceCount OwnedDevicesInfo:" + database.getDeviceInfoDao().insertOrReplace(deviceInfo));
            }
        }

    }

    /**
     * The params map reads every view field before validation runs. validateForm itself runs right
     * here on the calling thread, because Observable.just evaluates its argument eagerly, so its
     * toasts appear before any scheduler switch.
     */
    public void addDevice() {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("imei", createTextBody(view.getImei()));
        params.put("openid", createTextBody(session.getUserInfo().getOpenid()));
        params.put("accesstoken", createTextBody(session.getUserInfo().getAccesstoken()));
        params.put("name", createTextBody(view.getName()));
        params.put("vendor", createTextBody("20000"));
        params.put("phone", createTextBody(view.getPhone()));
        params.put("sex", createTextBody(view.getSex()));
        params.put("birthday", createTextBody(view.getBirthday()));
        params.put("weight", createTextBody(view.getWeight()));
        params.put("height", createTextBody(view.getHeight()));
        params.put("my_phone", createTextBody(view.getOwnerPhone()));
        params.put("relationship", createTextBody(view.getRelationName()));
        params.put("relationship_image_id", createTextBody(String.valueOf(view.getRelationId())));
        lifecycleProvider.untilEvent(ActivityEvent.DESTROY)
                .bind(io.reactivex.rxjava3.core.Observable.just(validateForm()), lifecycleSubject)
                .observeOn(Schedulers.io())
                .filter(new ThrowingPredicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                })
                .flatMap(new io.reactivex.rxjava3.functions.Function<Boolean, io.reactivex.rxjava3.core.ObservableSource<AddDevicesResponse>>() {
                    @Override
                    public io.reactivex.rxjava3.core.ObservableSource<AddDevicesResponse> apply(Boolean aBoolean) throws Exception {
                        // The upload runs on the IO scheduler chosen above. It sends the openid
                        // both in the path argument and in the form map.
                        return apiService.uploadRelatedDevice(session.getUserInfo().getOpenid(), params, buildAvatarPart(view.getAvatarPath()));
                    }
                })
                .doOnNext(new Consumer<AddDevicesResponse>() {
                    @Override
                    public void accept(AddDevicesResponse addDevicesResponse) throws Exception {
                        // Any exception while storing the new device is logged and reported
                        // through onAddDeviceError, but it is not rethrown, so the response still
                        // reaches the observer below.
                        try {
                            if (addDevicesResponse.getCode() == 0) {
                                // Builds a fresh record for the added watch instead of touching
                                // the device field. When the server returns no avatar, it is set
                                // to "default.jpg".
                                DeviceInfo device = new DeviceInfo();
                                device.setName(view.getName());
                                device.setPhone(view.getPhone());
                                device.setSex(view.getSex());
                                if (!TextUtils.isEmpty(addDevicesResponse.getAvator())) {
                                    device.setAvator(addDevicesResponse.getAvator());
                                } else {
                                    device.setAvator("default.jpg");
                                }
                                device.setOpenid(session.getUserInfo().getOpenid());
                                device.setImei(view.getImei());
                                database.getDeviceInfoDao().insertOrReplace(device);

                                MqttManager.getInstance().connect(session);
                                // Reconnects MQTT with the current session, then reloads the full
                                // device list so the group id and admin flag reflect the new
                                // binding.
                                syncRelatedDevices(session.getUserInfo().getOpenid(), session.getUserInfo().getAccesstoken());
                            }
                        } catch (Exception e) {
                            Logs.info("Exception:" + e.getMessage());
                            view.onAddDeviceError();
                        }
                    }
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new JoinChatObserver<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse accountRespons) {
                        super.onFailure(accountRespons);
                        view.onAddDeviceFailed();
                        view.hideProgressBar();
                    }

                    @Override
                    public void onSuccess(BaseResponse accountRespons) {
                        // Connects MQTT a second time on the main thread after the add succeeds.
                        MqttManager.getInstance().connect(session);
                        view.onAddSuccess();
                        view.hideProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onAddDeviceFailed();
                        view.hideProgressBar();
                    }
                });
    }

    /**
     * Used after adding a device. It differs from showRelatedDevices because it writes the result
     * to the user record and the database instead of handing it to the view.
     */
    public void syncRelatedDevices(String openid, String accesstoken) {
        lifecycleProvider.bind(apiService.getRelatedDevices(openid, accesstoken), lifecycleSubject).subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread())
                .subscribe(new JoinChatObserver<RelatedDeviceResponse>() {
                    @Override
                    public void onFailure(RelatedDeviceResponse relatedDeviceResponse) {
                        Logs.debug("checkDeviceCount onFailure:" + relatedDeviceResponse.toString());
                    }

                    @Override
                    public void onSuccess(RelatedDeviceResponse relatedDeviceResponse) {
                        Logs.debug("checkDeviceCount onSuccess:" + relatedDeviceResponse.toString());
                        UserInfo user = session.getUserInfo();
                        if (user != null) {
                            // Owning at least one device makes the user an admin, with the group
                            // id taken from the first owned device. For example, owned devices
                            // with group ids 17 and 20 give groupid "17". Appending "" turns that
                            // value into a String.
                            if(relatedDeviceResponse.getOwnedDevices() != null && relatedDeviceResponse.getOwnedDevices().size() != 0) { //群主
                                user.setGroupid(relatedDeviceResponse.getOwnedDevices().get(0).getGroupid() + "");
                                user.setIsAdmin(true);
                                database.getUserInfoDao().Update(user);
                            } else if(relatedDeviceResponse.getChatGroupDevices().size() != 0) { //群成员
                                user.setGroupid(relatedDeviceResponse.getChatGroupDevices().get(0).getGroupid());
                                user.setIsAdmin(false);
                                database.getUserInfoDao().Update(user);
                            } else {
                                user.setIsAdmin(false);
                            }

                            // Runs after the Update calls above, so the user row is stored even in
                            // the no-device branch, where Update is not called. The session then
                            // gets the same object.
                            database.getUserInfoDao().insertOrReplace(user);
                            session.setUserInfo(user);

                            MqttManager.getInstance().connect(session);
                            // Devices are saved only when a user is logged in, because this call
                            // sits inside the null check.
                            saveDevices(openid, relatedDeviceResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.info("checkDeviceCount onError:" + e.getMessage());
                        e.printStackTrace();
                    }
                });
    }

    /**
     * No work on start or stop; request lifetimes are handled by binding to lifecycleSubject.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void unbindDevice() {

        // The openid is passed twice, and the IMEI comes from the session's current device. That
        // device must be non-null when this is called.
        lifecycleProvider.bind(apiService.deleteRelatedDevice(session.getUserInfo().getOpenid(),
                session.getUserInfo().getOpenid(), session.getUserInfo().getAccesstoken(),
                session.getDevice().getImei()), lifecycleSubject).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).
                doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // The row is deleted before the session device is cleared, because the
                        // delete reads session.getDevice(). Both writes happen on the IO scheduler
                        // before the switch to the main thread.
                        if (baseResponse.getCode() == 0) {
                            database.getDeviceInfoDao().delete(session.getDevice());
                            session.setDevice(null);
                        }
                    }
                }).observeOn(RxSchedulers.mainThread())
                .subscribeWith(new JoinChatObserver<BaseResponse>() {
                       @Override
                       public void onFailure(BaseResponse accountRespons) {
                           // view is checked because the response can arrive after the view is
                           // gone.
                           if (view != null) {
                               view.hideProgressBar();
                           }
                           // Response code 600 gets its own toast in place of the default failure
                           // handling of JoinChatObserver.
                           if (accountRespons.getCode() == 600) {
                               ToastUtils.showToast("由于您使用IMEI账号登录，将不能解绑自身设备");
                           } else {
                               super.onFailure(accountRespons);
                           }
                       }

                       @Override
                       public void onSuccess(BaseResponse accountRespons) {
                           ToastUtils.showToast(R.string.delete_success);
                           ChangeBindDeviceEvent changeBindDeviceEvent = new ChangeBindDeviceEvent();
                           changeBindDeviceEvent.setChange(true);
                           // Posts a ChangeBindDeviceEvent with change set to true, so subscribers
                           // elsewhere learn that the bound device has changed. It is posted even
                           // if the view is already gone.
                           EventBus.getDefault().post(changeBindDeviceEvent);
                           if (view != null) {
                               view.onUnbindSuccess();
                               view.hideProgressBar();
                           }
                       }

                       @Override
                       public void onError(Throwable e) {
                           super.onError(e);
                           if (view != null) {
                               view.hideProgressBar();
                           }
                       }
                   }
                );
    }

    /**
     * Same pipeline as addDevice, but it targets the session device's IMEI and writes into the
     * device snapshot instead of a new record.
     */
    public void updateDevice() {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("imei", createTextBody(session.getDevice().getImei()));
        params.put("openid", createTextBody(session.getUserInfo().getOpenid()));
        params.put("accesstoken", createTextBody(session.getUserInfo().getAccesstoken()));
        params.put("name", createTextBody(view.getName()));
        params.put("vendor", createTextBody("20000"));
        params.put("phone", createTextBody(view.getPhone()));
        params.put("sex", createTextBody(view.getSex()));
        params.put("birthday", createTextBody(view.getBirthday()));
        params.put("weight", createTextBody(view.getWeight()));
        params.put("height", createTextBody(view.getHeight()));
        params.put("my_phone", createTextBody(view.getOwnerPhone()));
        params.put("relationship", createTextBody(view.getRelationName()));
        params.put("relationship_image_id", createTextBody(String.valueOf(view.getRelationId())));
        // As in addDevice, validation runs here on the caller's thread, and a false result ends
        // the chain before the request is made.
        lifecycleProvider.untilEvent(ActivityEvent.DESTROY)
                .bind(io.reactivex.rxjava3.core.Observable.just(validateForm()), lifecycleSubject)
                .observeOn(Schedulers.io())
                .filter(new ThrowingPredicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                })
                .flatMap(new io.reactivex.rxjava3.functions.Function<Boolean, io.reactivex.rxjava3.core.ObservableSource<DevicesValue>>() {
                    @Override
                    public io.reactivex.rxjava3.core.ObservableSource<DevicesValue> apply(Boolean aBoolean) throws Exception {
                        return apiService.updateDeviceWithFile(session.getDevice().getImei(), params, buildAvatarPart(view.getAvatarPath()));
                    }
                })
                .doOnNext(new Consumer<DevicesValue>() {
                    @Override
                    public void accept(DevicesValue addDevicesResponse) throws Exception {
                        if (addDevicesResponse.getCode() == 0) {
                            // Mutates the device snapshot taken at construction. The IMEI is then
                            // reset from the session, so the saved record matches the device the
                            // request was sent for.
                            device.setName(view.getName());
                            device.setPhone(view.getPhone());
                            device.setSex(view.getSex());
                            String avator = addDevicesResponse.getAvator();
                            // Unlike addDevice, an empty avatar from the server leaves the
                            // existing avatar unchanged instead of falling back to a default.
                            if (!TextUtils.isEmpty(avator)) {
                                device.setAvator(avator);
                            }
                            device.setOpenid(session.getUserInfo().getOpenid());
                            device.setImei(session.getDevice().getImei());
                            session.saveDevice(device);
                        }

                    }
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new JoinChatObserver<DevicesValue>() {
                    @Override
                    public void onFailure(DevicesValue accountRespons) {
                        // Shows the server's message before the base failure handling runs.
                        ToastUtils.showToast(accountRespons.getMsg());
                        super.onFailure(accountRespons);
                        view.hideProgressBar();
                    }

                    @Override
                    public void onSuccess(DevicesValue accountRespons) {
                        ChangeBindDeviceEvent changeBindDeviceEvent = new ChangeBindDeviceEvent();
                        changeBindDeviceEvent.setChange(true);
                        EventBus.getDefault().post(changeBindDeviceEvent);
                        view.onUpdateSuccess();
                        view.hideProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error on this chain, including network errors, shows the same
                        // fixed toast after the base handling runs.
                        super.onError(e);
                        view.hideProgressBar();
                        ToastUtils.showToast("仅限于管理员操作");
                    }
                });
    }

    /**
     * Fetches the same device lists as syncRelatedDevices but stores nothing. Both lists go to the
     * view as they arrive, and failures get only the base handling.
     */
    public void showRelatedDevices() {
        lifecycleProvider.bind(apiService.getRelatedDevices(session.getUserInfo().getOpenid(),
                session.getUserInfo().getAccesstoken()), lifecycleSubject).subscribeOn(
                Schedulers.io()).observeOn(RxSchedulers.mainThread())
                .subscribe(new JoinChatObserver<RelatedDeviceResponse>() {
                    @Override
                    public void onFailure(RelatedDeviceResponse accountRespons) {
                        super.onFailure(accountRespons);
                    }

                    @Override
                    public void onSuccess(RelatedDeviceResponse relatedDeviceResponse) {
                        List<DeviceInfo> chatGroupDevices = relatedDeviceResponse.getChatGroupDevices();
                        List<DeviceInfo> ownedDevices = relatedDeviceResponse.getOwnedDevices();
                        view.onDeviceListLoaded(chatGroupDevices, ownedDevices);
                    }
                });
    }
}
