/*
 * Loads a device's name, phone and avatar into DeviceDataView, tracks what the user changed and
 * uploads the changes. loadUserInfo records the starting name and phone, onResume picks the device
 * record and shows its avatar, and setAvatarUri prepares a newly picked image. changeFlags ties
 * these steps together: markChangedFields and setAvatarUri set its bits, confirmExit and
 * isInputValid read it, and saveDevice picks the API call from it and clears it after success.
 * File and network work run on the IO scheduler, and view updates run on the Android main thread.
 */
package cn.dradaria.care.activities.device_data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import cn.dradaria.care.R;
import cn.dradaria.care.base.BaseException;
import cn.dradaria.care.response.DeviceResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle4.android.ActivityEvent;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.BasePresenter2;
import unnamed.BaseView2;
import unnamed.BitmapRequest;
import unnamed.BitmapTarget;
import unnamed.DeviceDataView;
import unnamed.ImageUtils;
import unnamed.JoinChatObserver;
import unnamed.LifecycleAware;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.ToastUtils;
import unnamed.UserManager;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Function;

public class DeviceDataPresenter extends BasePresenter2<DeviceDataView, ActivityEvent> implements LifecycleAware {
    private final MyDataBase database;

    private final UserManager userSource;

    private final NubiaCareApi deviceApi;

    /**
     * Set only after compression succeeds in setAvatarUri. When non-null, it is the file that
     * saveDevice uploads, and it stops onResume from loading the remote avatar.
     */
    private Uri avatarUri;

    private final Picasso picasso;

    /**
     * Chosen again on each onResume; saveDevice sends its IMEI and writes the new values back into
     * it.
     */
    private DeviceInfo deviceInfo;
    // 1: 名称/电话已修改, 2: 头像已修改
    private int changeFlags = 0;
    /**
     * Starting values from loadUserInfo; markChangedFields compares the current fields against
     * them.
     */
    private String originalName = null;
    private String originalPhone = null;

    public DeviceDataPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> alreadyBound, LifecycleSubject2<ActivityEvent> lifecycle, Picasso picasso, MyDataBase database, UserManager userSource, NubiaCareApi deviceApi) {
        super(view, alreadyBound, lifecycle);
        this.picasso = picasso;
        this.database = database;
        this.userSource = userSource;
        this.deviceApi = deviceApi;
    }

    @Override
    public void onDetach() {

    }

    private boolean isInputValid() {
        // Validation runs only when something changed. A name of 1 to 8 characters and a phone of
        // at least 11 characters after trimming pass, while a 9-character name or a 10-digit phone
        // is rejected with its own toast. A change of avatar alone still needs a valid name and
        // phone.
        markChangedFields();
        if (changeFlags != 0) {
            if (TextUtils.isEmpty(view.getName())) {
                ToastUtils.showToast(R.string.hothint_device_name_not_be_null);
                return false;
            } else if (view.getName().length() > 8) {
                ToastUtils.showToast(R.string.hothint_device_name_error);
                return false;
            } else if (view.getPhone().trim().length() < 11) {
                ToastUtils.showToast(R.string.hothint_device_phone_error);
                return false;
            }
        } else {
            ToastUtils.showToast(R.string.hothint_nodata_change);
            return false;
        }

        return true;
    }

    private void markChangedFields() {
        // Sets bit 1 and never clears it, so once the name or phone has differed, the bit stays
        // until a successful save resets changeFlags, even if the old text is typed back.
        if (!originalName.equals(view.getName()) || !originalPhone.equals(view.getPhone())) {
            changeFlags |= 1;
        }
    }

    @Override
    public void onResume() {
        // A null IMEI falls back to the user manager's current device; a non-null one is looked up
        // in the local database.
        String imei = view.getImei();
        if (imei != null) {
            deviceInfo = database.getDeviceInfoDao().getById(imei);
        } else {
            deviceInfo = userSource.getDeviceInfo();
        }

        // The remote avatar is loaded only when the record has one that is not the fixed default
        // URL and avatarUri is null. Otherwise, including when a new avatar is pending, the
        // bundled default drawable is shown, cropped to a circle like the remote image.
        if (!TextUtils.isEmpty(deviceInfo.getAvator()) && !deviceInfo.getAvator().equals("https://api.device.example/static/devices/default.jpg") && avatarUri == null) {
            picasso.load(deviceInfo.getAvator())
                    .error(R.drawable.view_default_device)
                    .into(new BitmapTarget() {
                        @Override
                        public void handleBitmap(Bitmap bitmap) {
                            view.showAvatar(BitmapRequest.of(bitmap)
                                    .circle(true)
                                    .build());
                        }
                    });
        } else {
            view.showAvatar(BitmapRequest.of(BitmapFactory.decodeResource(view.getContext().getResources(), R.drawable.view_default_device))
                    .circle(true)
                    .build());
        }
    }

    // 返回是否可以安全退出
    public boolean confirmExit() {
        // Uses the same change check as saving, and a pending avatar (bit 2) also counts as
        // unsaved.
        markChangedFields();
        if (changeFlags != 0) {
            view.showExitDialog();
            return false;
        }
        return true;
    }

    public void saveDevice() {
        // isInputValid runs right away on the caller's thread, because Observable.just takes a
        // value that is already computed. A false result is filtered out so no request is made,
        // and the rest of the chain runs on the IO scheduler.
        lifecycleProvider.untilEvent(ActivityEvent.DESTROY).bind(Observable.just(isInputValid()), lifecycleSubject)
                .observeOn(Schedulers.io())
                .filter(valid -> valid)
                .flatMap(new Function<Boolean, ObservableSource<DeviceResponse>>() {
                    @Override
                    public ObservableSource<DeviceResponse> apply(Boolean d) throws Exception {
                        MultipartBody.Part avatorPart = null;
                        // Bit 2 means a compressed avatar file exists at avatarUri; its bytes go
                        // into a multipart part named image with the file name avator.
                        if ((changeFlags & 2) == 2) {
                            byte[] bytes = ImageUtils.readFileBytes(avatarUri.getPath());
                            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), bytes);
                            avatorPart = MultipartBody.Part.createFormData("image", "avator", requestFile);
                        }

                        // Example: picking an avatar and then editing the name gives 2 | 1 = 3, so
                        // name, phone and image go in one call. Any other value, such as 0, throws
                        // BaseException, which ends the stream as an error instead of a response.
                        switch (changeFlags) {
                            case 1:
                                return deviceApi.updateDeviceNameAndPhone(deviceInfo.getImei(), userSource.getUser().getOpenid(), userSource.getUser().getAccesstoken(), RequestBody.create(null, view.getName()), RequestBody.create(null, view.getPhone()));
                            case 2:
                                return deviceApi.updateDevice(deviceInfo.getImei(), userSource.getUser().getOpenid(), userSource.getUser().getAccesstoken(), avatorPart);
                            case 3:
                                return deviceApi.updateDeviceWithProfile(deviceInfo.getImei(), userSource.getUser().getOpenid(), userSource.getUser().getAccesstoken(), RequestBody.create(null, view.getName()), RequestBody.create(null, view.getPhone()), avatorPart);
                            default:
                                throw new BaseException("操作失败");
                        }
                    }
                })
                .doOnNext(new Consumer<DeviceResponse>() {
                    @Override
                    public void accept(DeviceResponse response) throws Exception {
                        // Runs on the IO thread before the success callback. It copies only the
                        // changed parts into deviceInfo, takes the new avatar URL from the
                        // response, saves the record through the user manager and clears
                        // changeFlags so a later confirmExit lets the page close.
                        if ((changeFlags & 1) == 1) {
                            deviceInfo.setName(view.getName());
                            deviceInfo.setPhone(view.getPhone());
                        }
                        if ((changeFlags & 2) == 2) {
                            deviceInfo.setAvator(response.getAvator());
                        }
                        userSource.saveDeviceInfo(deviceInfo);
                        changeFlags = 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new JoinChatObserver<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The view may be gone when the response arrives; only a present view gets
                        // the toast and is finished.
                        if (view != null) {
                            ToastUtils.showToast("修改成功");
                            view.finishPage();
                        }
                    }
                });
    }

    public void loadUserInfo() {
        // Always read from the user manager's current device, even when an imei extra chose
        // another device in onResume.
        originalName = userSource.getDeviceInfo().getName();
        originalPhone = userSource.getDeviceInfo().getPhone();
        Logs.debug("name;" + originalName + ";phone:" + originalPhone);
        // Filling the edit fields with the same starting values means markChangedFields sees no
        // change until the user edits them.
        view.showName(originalName);
        view.showPhone(originalPhone);
    }

    public void setAvatarUri(Uri rawUri) {
        // Decoding and compression run on the IO scheduler; the result is shown and bit 2 is set
        // on the main thread.
        lifecycleProvider.bind(Observable.just(rawUri), lifecycleSubject)
                .observeOn(Schedulers.io())
                .map(new Function<Uri, Uri>() {
                    @Override
                    public Uri apply(Uri uri) throws Exception {
                        // Decodes the picked file and writes a compressed copy through
                        // ImageUtils.compressToUri with argument 30. A null result drops the item,
                        // so avatarUri and changeFlags keep their old values.
                        return ImageUtils.compressToUri(BitmapFactory.decodeFile(uri.getPath()), 30);
                    }
                })
                .filter(new Predicate<Uri>() {
                    @Override
                    public boolean test(Uri uri) throws Exception {
                        return uri != null;
                    }
                })
                .map(new Function<Uri, Bitmap>() {
                    @Override
                    public Bitmap apply(Uri uri) throws Exception {
                        // avatarUri now points at the compressed copy, which saveDevice reads as
                        // bytes.
                        avatarUri = uri;
                        return BitmapRequest.of(BitmapFactory.decodeFile(uri.getPath()))
                                .circle(true)
                                .build();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        view.showAvatar(bitmap);
                        // The avatar bit is set only once the new image has reached the view, so a
                        // failed decode or compression leaves nothing marked for upload.
                        changeFlags |= 2;
                    }
                });
    }
}
