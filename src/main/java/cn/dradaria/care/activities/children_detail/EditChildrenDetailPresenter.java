/*
 * Sends profile edits and unbind requests for the store's current device to ApiService and reports
 * each outcome to the view through onResult. Type 9 is used for name, phone and avatar updates and
 * type 1 for unbind. Code 0 means success, 1 a server-side failure (unbind only) and 2 an error.
 * Each request is tied to the activity lifecycle through bindLifecycle, subscribed on the io
 * scheduler and observed on the main thread. Name, phone and avatar all use updateDeviceAvatar
 * with a multipart map keyed by "imei", and the stored device record changes only after a
 * successful response.
 */
package cn.dradaria.care.activities.children_detail;

import android.annotation.SuppressLint;
import android.net.Uri;

import cn.dradaria.care.response.AvatorResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AppHelper;
import unnamed.ApiService;
import unnamed.BasePresenter2;
import unnamed.BaseView2;
import unnamed.DeviceInfoSource;
import unnamed.ImageUtils;
import unnamed.LifecycleAware;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.ResponseObserver;
import unnamed.ResponseObserver2;
import unnamed.ResultListener3;
import unnamed.RxSchedulers;

public class EditChildrenDetailPresenter extends BasePresenter2<ResultListener3, ActivityEvent> implements LifecycleAware {
    private final DeviceInfoSource deviceInfoStore;
    private final MyDataBase database;
    private final ApiService apiService;

    public EditChildrenDetailPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject, LifecycleSubject2<ActivityEvent> lifecycleProvider, Picasso picasso, ApiService apiService,
                                       DeviceInfoSource deviceInfoStore, MyDataBase database) {
        super(view, lifecycleSubject, lifecycleProvider);
        this.apiService = apiService;
        this.deviceInfoStore = deviceInfoStore;
        this.database = database;
        deviceInfoStore.getCurrentDevice();
    }

    private MultipartBody.Part buildAvatarPart(Uri uri) {
        MultipartBody.Part part = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            // only local images are uploaded
            if (scheme == null || !scheme.startsWith("http")) {
                byte[] b = ImageUtils.readBytes(uri);
                if (b != null) {
                    RequestBody require = RequestBody.create(MediaType.parse("image/*"), b);
                    part = MultipartBody.Part.createFormData("image", "avator", require);
                }
            }
            Logs.debugWithTag("EditChildrenDetailPresenter", "getPart(),scheme:" + scheme + ",part=" + part);
        }
        return part;
    }

    @SuppressLint("CheckResult")
    public void unbindDevice(String openId) {
        // Arguments are the given openId, the logged-in user's openid and access token, and the
        // current device's IMEI, all read when this method is called.
        lifecycleProvider.bindLifecycle(apiService.deleteRelatedDevice(openId, deviceInfoStore.getUserInfo().getOpenid(),
                deviceInfoStore.getUserInfo().getAccesstoken(), deviceInfoStore.getCurrentDevice().getImei()), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnNext(response -> onUnbindResponse(response))
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                        // Server-side failures are reported with code 1 and the server's message,
                        // separate from transport errors, which use code 2.
                        view.onResult(1, 1, baseResponse.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        view.onResult(1, 0, "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onResult(1, 2, e.getMessage());
                    }
                });
    }

    /**
     * Only response code 0 removes the current device from the database and clears it in the
     * store. The throws clause matches what doOnNext accepts.
     */
    private void onUnbindResponse(BaseResponse response) throws Throwable {
        if (response.getCode() == 0) {
            DeviceInfo deviceInfo = deviceInfoStore.getCurrentDevice();
            database.getDeviceInfoDao().delete(deviceInfo);
            deviceInfoStore.setCurrentDevice(null);
        }
    }

    public void updateName(final String name) {
        // The update is sent as an "imei" plus "name" map with no file part.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("imei", AppHelper.toRequestBody(deviceInfoStore.getCurrentDevice().getImei()));
        map.put("name", AppHelper.toRequestBody(name));
        lifecycleProvider.bindLifecycle(apiService.updateDeviceAvatar(map, null), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<AvatorResponse>() {
                    @Override
                    public void onSuccess(AvatorResponse response) {
                        // Re-reads the current device when the response arrives, so the name is
                        // saved on whichever device is current at that moment.
                        DeviceInfo deviceInfo = deviceInfoStore.getCurrentDevice();
                        deviceInfo.setName(name);
                        deviceInfoStore.saveDeviceInfo(deviceInfo);
                        view.onResult(9, 0,"");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onResult(9, 2, e.getMessage());
                    }
                });
    }

    public void updatePhone(final String phone) {
        // Same request shape as updateName, with the "phone" key instead of "name".
        Map<String, RequestBody> map = new HashMap<>();
        map.put("imei", AppHelper.toRequestBody(deviceInfoStore.getCurrentDevice().getImei()));
        map.put("phone", AppHelper.toRequestBody(phone));
        lifecycleProvider.bindLifecycle(apiService.updateDeviceAvatar(map, null), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<AvatorResponse>() {
                    @Override
                    public void onSuccess(AvatorResponse response) {
                        DeviceInfo deviceInfo = deviceInfoStore.getCurrentDevice();
                        deviceInfo.setPhone(phone);
                        deviceInfoStore.saveDeviceInfo(deviceInfo);
                        view.onResult(9, 0, "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onResult(9, 2, e.getMessage());
                    }
                });
    }

    public void uploadAvatar(Uri uri) {
        Map<String, RequestBody> map = new HashMap<>();
        // The imei is always sent. The part may be null, in which case the request carries no
        // image.
        map.put("imei", AppHelper.toRequestBody(deviceInfoStore.getCurrentDevice().getImei()));
        MultipartBody.Part part = buildAvatarPart(uri);
        lifecycleProvider.bindLifecycle(apiService.updateDeviceAvatar(map, part), lifecycleSubject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<AvatorResponse>() {
                    @Override
                    public void onSuccess(AvatorResponse response) {
                        DeviceInfo deviceInfo = deviceInfoStore.getCurrentDevice();
                        // The avatar is replaced only when a file part was sent and the response
                        // carries data. Otherwise the device is saved unchanged, but success is
                        // still reported.
                        if (part != null && response.getData() != null)
                            deviceInfo.setAvator(response.getData().getAvator());
                        deviceInfoStore.saveDeviceInfo(deviceInfo);
                        view.onResult(9, 0, "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onResult(9, 2, e.getMessage());
                    }
                });
    }

    /**
     * Both lifecycle hooks do nothing here.
     */
    @Override
    public void onAttach() {
    }

    @Override
    public void onDestroy() {
    }
}
