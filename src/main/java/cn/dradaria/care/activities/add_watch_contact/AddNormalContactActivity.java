/*
 * Adds a plain phone contact, a name and a number, to a device. onCreate lays out the two inputs
 * and then has AddWatchContactComponent fill the four injected fields, which must happen before
 * deviceInfo falls back to userInfo's current device. Submit checks both inputs, shows a loading
 * dialog and calls addContact, which sends a type 2 ContactInfoRequest through saveOrUpdateContact
 * bound to the activity lifecycle. Success shows a toast and closes the screen; failure clears the
 * loading dialog and shows the error message.
 */
package cn.dradaria.care.activities.add_watch_contact;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.request.ContactInfoRequest;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.ActivityStack;
import unnamed.AppUtils;
import unnamed.EditPairBinding;
import unnamed.InputLengthFilter;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.VideoConstants;

/**
 * 添加号码界面
 */
public class AddNormalContactActivity extends BaseActivity{

    /**
     * Package-private so AddNormalContactInjector can set this field and the next three. They stay
     * null until injection in onCreate.
     */
    NubiaCareApi contactApi;

    LifecycleSubject2<ActivityEvent> lifecycleSubject;

    UserManager userInfo;

    LifecycleSubject<ActivityEvent> lifecycleProvider;

    private DeviceInfo deviceInfo;

    private EditPairBinding binding;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditPairBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.inputFirst.setFilters(new InputFilter[]{new InputLengthFilter(this.context,
                this.binding.inputFirst, VideoConstants.NICKNAME_MAX_LENGTH)});

        // The hint is also passed to onSubmitClick and shown as the toast for an empty name.
        final String hint = getString(AppUtils.isAvailable() ? 2131821644 : 2131821645);
        binding.inputFirst.setHint(hint);
        binding.inputFirst.setSingleLine();
        binding.inputFirst.setEllipsize(TextUtils.TruncateAt.END);
        binding.submitButton.setOnClickListener(
                view -> this.onSubmitClick(hint, view));

        AddWatchContactComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .networkModule(new NetworkModule())
                .activityModule(new LifecycleHolder2(this, this))
                .build()
                .injectActivity(this);

        // Without a "device_info" extra the user's current device is used. That needs userInfo, so
        // this lookup must stay after injection.
        this.deviceInfo = getIntent().getParcelableExtra("device_info");
        if (null == this.deviceInfo) {
            this.deviceInfo = this.userInfo.getCurrentDevice();
        }

    }


    private void onSubmitClick(final String hint, final View view) {
        if (TextUtils.isEmpty(binding.inputFirst.getText())) {
            ToastUtils.showText(hint);
            return;
        }
        // The number must have at least two characters, so "1" or an empty field is rejected
        // before any request is made.
        if (TextUtils.isEmpty(binding.inputSecond.getText()) || binding.inputSecond.getText().length() < 2) {
            ToastUtils.showTextRes(2131821789);
            return;
        }
        // The loading dialog is closed in both the success and the error callback of addContact.
        showLoading(2131821653);

        addContact(binding.inputFirst.getText().toString(), binding.inputSecond.getText()
                .toString());
    }


    /**
     * 添加普通电话联系人
     */
    private void addContact(final String name, final String phone) {
        final ContactInfoRequest request = new ContactInfoRequest();
        // The request is keyed by the user's access token and the device IMEI.
        request.setToken(this.userInfo.getUserInfo().getAccesstoken());
        request.setDeviceId(this.deviceInfo.getImei());
        request.setType(2);
        request.setName(name);
        request.setPhone(phone);

        // The observable is bound to the activity lifecycle through lifecycleProvider, then given
        // the common schedulers and subscribed on the io scheduler.
        this.lifecycleSubject.bind(contactApi.saveOrUpdateContact(request),
                this.lifecycleProvider).compose(
                RxSchedulers.applySchedulers()).subscribeOn(Schedulers.io()).subscribe(
                new ResponseObserver2<BaseResponse>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }


                    @Override
                    public void onSuccess(final BaseResponse response) {
                        hideLoading(true);
                        ToastUtils.showTextRes(2131820620);
                        finishDelayed();
                    }


                    @Override
                    public void onError(final Throwable e) {
                        dismissLoading();
                        ToastUtils.showText(e.getMessage());
                        Logs.warnWithTag("RxSubscriber", "设置失败,请重新添加!!!");
                    }
                });
    }


    @Override protected void onDestroy() {
        finish();
        ActivityStack.remove(this);
        super.onDestroy();
    }


    @Override
    public int getTitleRes() {
        return 2131822047;
    }
}
