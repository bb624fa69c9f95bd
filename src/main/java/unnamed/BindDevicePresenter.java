/*
 * Presenter for a device binding form that keeps one DeviceInfo as shared state. onAttach must run
 * first: it takes the DeviceInfo from the view and fills the form, and validateForm and bindDevice
 * later write the edited values back into that same object. bindDevice validates through
 * validateForm and then checkPhone. With no stored user it passes the device to
 * AddUserMsgActivity. Otherwise it calls bindRelatedDevice, saves the returned group id to the
 * user and device records on an IO thread, and then reports success on the main thread.
 */
package unnamed;

import android.text.TextUtils;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.add_user.AddUserMsgActivity;
import cn.dradaria.care.base.BaseResponseConsumer;
import cn.dradaria.care.response.DeviceResponse;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BindDevicePresenter extends BasePresenter2<DeviceSettingsView, ActivityEvent>
        implements LifecycleAware {
    private final UserManager userRepo;
    private final MyDataBase database;
    private final NubiaCareApi apiService;
    /**
     * Null until onAttach runs, so calling validateForm or bindDevice before onAttach would throw
     * on the first setter.
     */
    private DeviceInfo deviceInfo;

    public BindDevicePresenter(BaseView2 baseView, LifecycleSubject<ActivityEvent> activityLifecycle,
            LifecycleSubject2<ActivityEvent> complexActivityLifecycle, UserManager userRepo,
            MyDataBase database, NubiaCareApi apiService) {
        super(baseView, activityLifecycle, complexActivityLifecycle);
        this.userRepo = userRepo;
        this.database = database;
        this.apiService = apiService;
    }

    /**
     * The phone is read back from getDeviceName and compared with getFirmwareVersion as its
     * confirmation; onAttach fills both with the device phone.
     */
    private boolean checkPhone(String phone) {
        // The empty check reads the view while the format check uses the argument; validateForm
        // passes that same view value, so both checks see one string.
        if (TextUtils.isEmpty(view.getDeviceName())) {
            ToastUtils.showText("手机号不能为空！");
            return false;
        } else if (!KeyboardUtils.isPhoneValid(phone)) {
            ToastUtils.showRes(R.string.phone_verify);
            return false;
        } else if (view.getDeviceName().equals(view.getFirmwareVersion())) {
            return true;
        } else {
            ToastUtils.showRes(R.string.phone_not_same);
            return false;
        }
    }

    @Override
    public void onAttach() {
        deviceInfo = view.getDeviceInfo();
        view.setDeviceId(deviceInfo.getName());
        view.setDeviceName(deviceInfo.getPhone());
        view.setFirmwareVersion(deviceInfo.getPhone());
        // The label follows the branch bindDevice will take: "add" binds directly for a stored
        // user, while "next" leads on to the user-info screen.
        if (userRepo.getUserInfo() != null) {
            view.setUpdateProgress(R.string.add);
        } else {
            view.setUpdateProgress(R.string.next);
        }
    }

    public boolean validateForm() {
        if (!TextUtils.isEmpty(view.getDeviceImei())) {
            // The name is written before the phone is checked, so when the phone check fails,
            // deviceInfo keeps the new name with the old phone.
            deviceInfo.setName(view.getDeviceImei());
            if (checkPhone(view.getDeviceName())) {
                deviceInfo.setPhone(view.getDeviceName());
                return true;
            }
        } else {
            ToastUtils.showText("用户名不能为空！");
        }
        return false;
    }

    public void bindDevice() {
        if (validateForm()) {
            if (userRepo.getUserInfo() == null) {
                // With no stored user nothing is sent to the server; the filled DeviceInfo goes to
                // the next screen under the "deviceinfo" extra.
                view.startActivityWithExtra("deviceinfo", deviceInfo, AddUserMsgActivity.class);
            } else {
                // The request is tied to the DESTROY event of the activity lifecycle. Its
                // arguments are vendor, openid, access token, an empty string, IMEI, name and
                // phone.
                lifecycleProvider.untilEvent(ActivityEvent.DESTROY)
                        .bindLifecycle(apiService.bindRelatedDevice(deviceInfo.getVendor(), userRepo.getUserInfo().getOpenid(),
                        userRepo.getUserInfo().getAccesstoken(), "", deviceInfo.getImei(), deviceInfo.getName(),
                        deviceInfo.getPhone()), lifecycleSubject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .doOnNext(new BaseResponseConsumer<DeviceResponse>() {
                    @Override
                    public void onSuccess(DeviceResponse response) {
                        // This runs on the IO scheduler before the switch to the main thread, so
                        // the database writes stay off the UI thread. The user becomes admin of
                        // the returned group, and the device gets the same openid and group id,
                        // which links the two stored records.
                        UserInfo userInfo = userRepo.getUserInfo();
                        userInfo.setGroupid(response.getGroupid());
                        userInfo.setIsAdmin(true);
                        database.getUserInfoDao().insertOrReplace(userInfo);
                        userRepo.saveUserInfo(userInfo);
                        deviceInfo.setOpenid(userRepo.getUserInfo().getOpenid());
                        deviceInfo.setGroupid(response.getGroupid());
                        database.getDeviceInfoDao().insertOrReplace(deviceInfo);
                    }
                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new JoinChatObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        ToastUtils.showText("绑定成功");
                        view.onUpdateFinished();
                    }
                });
            }
        }
    }

    /**
     * Nothing to release here; the request is already bound to the DESTROY event in bindDevice.
     */
    @Override
    public void onDestroy() {
    }
}
