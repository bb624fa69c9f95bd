/*
 * Drives the add and edit watch form. It checks the name and phone fields from the view, packs
 * each form field as a text/plain multipart part plus an optional avatar image, and sends either
 * an update for the current device or a new binding. After a new binding succeeds, it fetches the
 * user's related devices and sets the user's group and admin flag from them. It then reconnects
 * MQTT, stores the returned devices in the database and makes the newly bound IMEI the current
 * device. Requests are tied to the activity lifecycle, run on the IO scheduler and report back on
 * the main thread.
 */
package cn.dradaria.care.activities.equipment_data;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.dradaria.care.bean.AddDevicesResponse;
import cn.dradaria.care.bean.DevicesValue;
import cn.dradaria.care.response.RelatedDeviceResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AddWatchView;
import unnamed.ApiService;
import unnamed.BasePresenter2;
import unnamed.BaseView2;
import unnamed.DeviceInfoSource;
import unnamed.ImageUtils;
import unnamed.LifecycleAware;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.MqttManager;
import unnamed.UserManager;
import unnamed.ResponseObserver;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.ThrowingPredicate;
import unnamed.ToastUtils;

public class AddWatchPresenter extends BasePresenter2<AddWatchView, ActivityEvent> implements LifecycleAware {

    private final ApiService apiService;
    /**
     * Holds the current user and device; openid, access token and the current IMEI are read from
     * it, and the current user and device are replaced after a bind. It is cast to UserManager for
     * MQTT, so the instance passed in must also be a UserManager.
     */
    private final DeviceInfoSource dataManager;

    /**
     * Database where the related devices and the updated user are written after a bind.
     */
    private final MyDataBase database;

    public AddWatchPresenter(BaseView2 baseView,
                             LifecycleSubject<ActivityEvent> lifecycleSubject,
                             LifecycleSubject2<ActivityEvent> lifecycleProvider,
                             Picasso picasso,
                             ApiService api,
                             DeviceInfoSource deviceInfoSource,
                             MyDataBase dataBase
    ) {
        super(baseView, lifecycleSubject, lifecycleProvider);
        this.apiService = api;
        this.dataManager = deviceInfoSource;
        this.database = dataBase;
        this.dataManager.getDeviceInfo();
    }

    /**
     * Checks the form in order and stops at the first failure with one toast: empty name, name
     * over 8 characters, empty phone, phone over 15 characters. For example, a 9-character name is
     * rejected and an 8-character one passes. With no view attached, every check is skipped and it
     * returns true.
     */
    private boolean validateInput() {
        if (view != null) {
            if (TextUtils.isEmpty(view.getDeviceName())) {
                ToastUtils.show("请输入名称");
                return false;
            }
            if (view.getDeviceName().length() > 8) {
                ToastUtils.show("名称为8位字符内");
                return false;
            }
            if (TextUtils.isEmpty(view.getDevicePhone())) {
                ToastUtils.show("请输入设备电话号码");
                return false;
            }
            if (view.getDevicePhone().length() > 15) {
                ToastUtils.show("设备电话号码为15位数字内");
                return false;
            }
        }

        return true;
    }


    private MultipartBody.Part buildAvatarPart(String avatarPath) {
        if (avatarPath != null && !TextUtils.isEmpty(avatarPath)) {
            byte[] bytes = ImageUtils.readBytes(avatarPath);
            return MultipartBody.Part.createFormData("image", "avator", RequestBody
                    .create(MediaType.parse("image/*"), bytes));
        }
        return null;
    }

    /**
     * Wraps a form value as a text/plain body; a null value is logged and yields null, which the
     * callers put into the params map as is.
     */
    private RequestBody toRequestBody(String value) {
        if (value != null) {
            return RequestBody.create(MediaType.parse("text/plain"), value);
        } else {
            Logs.debug("AddWatchPersenter str is null");
            return null;
        }
    }

    @SuppressLint("CheckResult")
    public void updateDevice() {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        params.put("imei", toRequestBody(dataManager.getDeviceInfo().getImei()));
        params.put("openid", toRequestBody(dataManager.getUserInfo().getOpenid()));
        params.put("accesstoken", toRequestBody(dataManager.getUserInfo().getAccesstoken()));
        params.put("name", toRequestBody(view.getDeviceName()));
        //设备商戳号
        params.put("vendor", toRequestBody("20000"));
        //设备电话号码
        params.put("phone", toRequestBody(view.getDevicePhone()));
        //性别，男女
        params.put("sex", toRequestBody(view.getGender()));
        //生日
        params.put("birthday", toRequestBody(view.getBirthday()));
        //体重
        params.put("weight", toRequestBody(view.getWeight()));
        //身高
        params.put("height", toRequestBody(view.getHeight()));
        //家长电话号码
        params.put("my_phone", toRequestBody(view.getOwnerPhone()));
        //关系
        params.put("relationship", toRequestBody(view.getRelationName()));
        //关系图片 id
        params.put("relationship_image_id", toRequestBody(view.getRelationId() + ""));

        //这里根据设备的openid,accessToken,还有表单信息去提交设备
        if (validateInput()) {

            if (view != null) {
                view.showLoadingDialog();
            }

            // The request ends with the activity through the lifecycle subject; the avatar part is
            // null when no picture was chosen, and is then passed on as null.
            lifecycleProvider.bind(apiService.updateDeviceWithFile(dataManager.getDeviceInfo().getImei(), params, buildAvatarPart(view.getAvatarPath())), lifecycleSubject)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(new ResponseObserver<DevicesValue>() {

                        // Server-reported failure: closes the dialog and shows the server's
                        // message before the default handling runs.
                        @Override
                        public void showError(DevicesValue devicesResponse) {
                            view.hideLoadingDialog();
                            ToastUtils.show(devicesResponse.getMsg());
                            super.showError(devicesResponse);
                        }

                        // Only the in-memory DeviceInfo held by dataManager gets the new name,
                        // phone and sex; the other form fields are not copied back here, and
                        // nothing is written to the database.
                        @Override
                        public void onSuccess(DevicesValue devicesResponse) {
                            DeviceInfo deviceInfo = dataManager.getDeviceInfo();

                            if (view != null) {
                                deviceInfo.setName(view.getDeviceName());
                                deviceInfo.setPhone(view.getDevicePhone());
                                deviceInfo.setSex(view.getGender());

                                view.onModifySuccess();
                            }

                        }

                        // Transport or parsing failure: closes the dialog, runs the default
                        // handling, then shows a generic failure toast.
                        @Override
                        public void onError(Throwable e) {
                            view.hideLoadingDialog();
                            super.onError(e);
                            ToastUtils.show("设备信息修改失败");
                        }
                    });

        }

    }

    /**
     * Unlike updateDevice, the IMEI comes from the form (getImei) rather than from the current
     * device, because the device is not bound yet.
     */
    public void addDevice() {
        // Builds the same fields as updateDevice, except that imei is read from the form.
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        //设备号码
        params.put("imei", toRequestBody(view.getImei()));
        params.put("openid", toRequestBody(dataManager.getUserInfo().getOpenid()));
        params.put("accesstoken", toRequestBody(dataManager.getUserInfo().getAccesstoken()));
        //名称
        params.put("name", toRequestBody(view.getDeviceName()));
        //设备商戳号
        params.put("vendor", toRequestBody("20000"));
        //设备电话号码
        params.put("phone", toRequestBody(view.getDevicePhone()));
        //性别，男女
        params.put("sex", toRequestBody(view.getGender()));
        //生日
        params.put("birthday", toRequestBody(view.getBirthday()));
        //体重
        params.put("weight", toRequestBody(view.getWeight()));
        //身高
        params.put("height", toRequestBody(view.getHeight()));
        //家长电话号码
        params.put("my_phone", toRequestBody(view.getOwnerPhone()));
        //关系
        params.put("relationship", toRequestBody(view.getRelationName()));
        //关系图片 id
        params.put("relationship_image_id", toRequestBody(view.getRelationId() + ""));
        //这里根据设备的openid,accessToken,还有表单信息去提交设备
        if (validateInput()) {
            // Unlike in updateDevice, view is used here without a null check, so this method
            // expects an attached view.
            view.showLoadingDialog();

            // The chain starts from a second validateInput() result, and the filter passes only
            // true, so false stops it before the upload. observeOn(io) before flatMap makes the
            // upload call itself run off the main thread.
            lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY)
                    .bind(io.reactivex.rxjava3.core.Observable.just(validateInput()), lifecycleSubject)
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .filter(new ThrowingPredicate<Boolean>() {
                        @Override
                        public boolean test(Boolean aBoolean) throws Exception {
                            return aBoolean;
                        }
                    })
                    .flatMap(new io.reactivex.rxjava3.functions.Function<Boolean, io.reactivex.rxjava3.core.ObservableSource<AddDevicesResponse>>() {
                        @Override
                        public io.reactivex.rxjava3.core.ObservableSource<AddDevicesResponse> apply(
                                Boolean aBoolean) throws Exception {
                            // The upload is addressed by the user's openid rather than by a device
                            // IMEI.
                            return apiService.uploadRelatedDevice(dataManager.getUserInfo().getOpenid(), params, buildAvatarPart(view.getAvatarPath()));
                        }
                    })
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(new ResponseObserver<BaseResponse>() {

                        // Both the server-failure and the error path call onSubmitSuccess on the
                        // view; that call is the only signal the view gets that the submission
                        // ended without a bind.
                        @Override
                        public void showError(BaseResponse devicesResponse) {
                            view.onSubmitSuccess();
                            super.showError(devicesResponse);

                        }

                        // A successful add does not end the flow: the device lists are reloaded,
                        // and only loadRelatedDevices and then saveDevices lead to onBindSuccess.
                        @Override
                        public void onSuccess(BaseResponse devicesResponse) {

                            //拉取备注关系信息，
                            loadRelatedDevices(dataManager.getUserInfo().getOpenid(), dataManager.getUserInfo().getAccesstoken());

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onSubmitSuccess();
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Stores each chat-group device and, when that list is present, each owned device under the
     * given openid, replacing existing rows. The lookup by the form IMEI has to come after these
     * inserts, because the newly bound device is in the database only once the lists are saved.
     * The device found becomes the current device, and the view is told the bind succeeded.
     */
    private void saveDevices(String openid, RelatedDeviceResponse response) {

        for (DeviceInfo deviceInfo : response.getChatGroupDevices()) {
            deviceInfo.setOpenid(openid);
            database.getDeviceInfoDao().insertOrReplace(deviceInfo);
            Logs.debugWithTag("checkDeviceCount", "ChatGroupDevicesInfo:" + deviceInfo);
        }
        if (response.getOwnedDevices() != null) {
            for (DeviceInfo deviceInfo : response.getOwnedDevices()) {
                deviceInfo.setOpenid(openid);
                long id = database.getDeviceInfoDao().insertOrReplace(deviceInfo);
                Logs.debugWithTag("checkDeviceCount", "OwnedDevicesInfo:" + id);
            }
        }

        //切换设备为最新添加的设备

        DeviceInfo deviceInfo = database.getDeviceInfoDao().getById(view.getImei());
        dataManager.setDeviceInfo(deviceInfo);
        view.onBindSuccess();

    }

    public void loadRelatedDevices(String openid, String accessToken) {
        lifecycleProvider.bind(apiService.getRelatedDevices(openid, accessToken), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<RelatedDeviceResponse>() {

                    // Failure and error are logged and reported through onSubmitSuccess, as in
                    // addDevice, so onBindSuccess never fires on these paths.
                    @Override
                    public void showError(RelatedDeviceResponse relatedDeviceResponse) {
                        Logs.debugWithTag("checkDeviceCount", "onFailure:" + relatedDeviceResponse.toString());
                        if (view != null) {
                            view.onSubmitSuccess();
                        }
                    }

                    @Override
                    public void onSuccess(RelatedDeviceResponse relatedDeviceResponse) {
                        Logs.debugWithTag("checkDeviceCount", "onSuccess:" + relatedDeviceResponse.toString());

                        UserInfo userInfo = dataManager.getUserInfo();
                        if (userInfo != null) {
                            if (relatedDeviceResponse.getOwnedDevices() != null && relatedDeviceResponse.getOwnedDevices().size() != 0) {
                                userInfo.setGroupid("" + relatedDeviceResponse.getOwnedDevices().get(0).getGroupid());
                                userInfo.setIsAdmin(true);
                                database.getUserInfoDao().Update(userInfo);
                            } else if (relatedDeviceResponse.getChatGroupDevices().size() != 0) {
                                userInfo.setGroupid(relatedDeviceResponse.getChatGroupDevices().get(0).getGroupid());
                                userInfo.setIsAdmin(false);
                                database.getUserInfoDao().Update(userInfo);
                            } else {
                                userInfo.setIsAdmin(false);
                            }

                            // The user row is written with insertOrReplace on every branch,
                            // including the one that skipped Update.
                            database.getUserInfoDao().insertOrReplace(userInfo);
                            dataManager.setUserInfo(userInfo);

                            // Runs after setUserInfo, so dataManager already holds the updated
                            // user; the cast throws ClassCastException unless dataManager is also
                            // a UserManager.
                            MqttManager.getInstance().connect((UserManager) dataManager);

                            // Device storage and the switch to the new device come last, after the
                            // user and MQTT state are set.
                            saveDevices(openid, relatedDeviceResponse);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.debugWithTag("checkDeviceCount", "onError:" + e.getMessage());
                        e.printStackTrace();
                        if (view != null) {
                            view.onSubmitSuccess();
                        }
                    }
                });
    }


    /**
     * Fetches the same related-device lists as loadRelatedDevices but only hands them to the view,
     * chat-group devices first and owned devices second; nothing is stored.
     */
    public void loadDevices() {

        lifecycleProvider.bind(apiService.getRelatedDevices(
                dataManager.getUserInfo().getOpenid(), dataManager.getUserInfo().getAccesstoken()),
                lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse relatedDeviceResponse) {
                        List<DeviceInfo> childrenDevices = relatedDeviceResponse.getChatGroupDevices();
                        List<DeviceInfo> parentDevices = relatedDeviceResponse.getOwnedDevices();

                        if (view != null) {
                            view.onDeviceListLoaded(childrenDevices, parentDevices);
                        }

                    }


                    // Errors get only the default ResponseObserver2 handling, and the view is not
                    // notified.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Lifecycle hooks required by LifecycleAware; this presenter does nothing on resume or stop.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }
}
