/*
 * Shows and toggles the SMS receive setting of the user manager's current device. onCreate injects
 * dependencies, paints the indicator from the default status, then fetches the device config to
 * replace it. Tapping the row sends a modify request with the flipped status, and local state
 * changes only after the server accepts it. Both requests are bound to the activity lifecycle, run
 * on the io scheduler and deliver results on the main thread.
 */
package cn.dradaria.care.activities.sms_receive;

import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.request.GetConfigRequest;
import cn.dradaria.care.request.ModifyConfigRequest;
import cn.dradaria.care.response.GetConfigResponse;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.AppHelper;
import unnamed.ItemLayoutBinding;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class SmsReceiveSettingsActivity extends BaseActivity {
    UserManager deviceInfoProvider;

    NubiaCareApi apiService;

    LifecycleSubject2<ActivityEvent> lifecycleProvider;
    private ItemLayoutBinding binding;
    /**
     * Starts at 1 and is what the indicator shows until the config reply arrives. Each toggle is
     * computed from this value.
     */
    private int smsStatus = 1;

    private void loadConfig() {
        showLoading();
        GetConfigRequest request = new GetConfigRequest();
        // The device id is the current device's IMEI from the user manager.
        request.setDeviceId(deviceInfoProvider.getCurrentDevice().getImei());
        // bindLifecycle ties the request to this activity's lifecycle. The network call runs on
        // io, and results arrive on the main thread so the views can be updated directly.
        lifecycleProvider.bindLifecycle(apiService.getConfig(request), this).observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new ResponseObserver2<GetConfigResponse>() {
                    @Override
                    public void onSuccess(GetConfigResponse response) {
                        // When the response has no data, the previous status and indicator stay as
                        // they are.
                        if (response.getData() != null) {
                            smsStatus = response.getData().getSms();
                            binding.titleView.setBackground(
                                    AppHelper.getStatusDrawable(context, smsStatus));
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The loading indicator is cleared only from onComplete.
                        hideLoading();
                    }
                });
    }

    private void initViews() {
        binding.titleView.setBackground(AppHelper.getStatusDrawable(context, smsStatus));
        // The whole container acts as the toggle target.
        binding.container.setOnClickListener(this::onSmsToggleClick);
    }

    private void onSmsToggleClick(View view) {
        // Type 9 selects the SMS setting. The requested value is whatever toggleBinary returns for
        // the current smsStatus.
        updateSmsStatus(9, AppHelper.toggleBinary(smsStatus));
    }

    // 修改配置
    private void updateSmsStatus(final int type, final int status) {
        // Pairs with hideLoading in onComplete below.
        showProgress(R.string.loading_message);
        ModifyConfigRequest request = new ModifyConfigRequest();
        request.setDeviceId(deviceInfoProvider.getCurrentDevice().getImei());
        request.setType(type);
        request.setStatus(status);
        lifecycleProvider.bindLifecycle(apiService.modifyConfig(request), this).observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.show(R.string.opt_success);
                        // Only type 9 updates local state. The new status is applied only after a
                        // successful reply, so a failed request leaves the indicator showing the
                        // old value.
                        if (type == 9) {
                            smsStatus = status;
                            binding.titleView.setBackground(
                                    AppHelper.getStatusDrawable(context, smsStatus));
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.navigation_bar));
        binding = ItemLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must come before initViews and loadConfig, because loadConfig uses the
        // injected user manager, api service and lifecycle subject.
        DaggerSmsReceiveComponent.builder().appComponent(MyApplication.getAppComponent()).activityModule(new NetworkModule()).build().inject(this);
        initViews();
        // Runs after initViews, so the default status is already on screen while the config loads.
        loadConfig();
    }


    @Override
    public int getTitleRes() {
        return R.string.sms_receive_settings;
    }
}
