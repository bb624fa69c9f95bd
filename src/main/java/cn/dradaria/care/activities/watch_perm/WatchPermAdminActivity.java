/*
 * Shows five on/off watch settings (position, battery, SMS, sports and app) for the current device
 * and changes them on the server. onCreate inflates the binding, injects deviceManager, apiService
 * and lifecycleProvider through WatchPermComponent, then calls initViews. initViews paints default
 * backgrounds, wires the click handlers and calls loadConfig to replace the defaults with server
 * values. A tap runs a toggle method, which either asks for confirmation before switching off or
 * switches on directly. Both paths end in updateSwitch, whose success callback is the only place
 * besides loadConfig that changes the cached switch fields.
 */
package cn.dradaria.care.activities.watch_perm;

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
import unnamed.DialogUtils;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.StatusBarUtils;
import unnamed.UserManager;
import unnamed.WatchPermBinding;

public class WatchPermAdminActivity extends BaseActivity {
    /**
     * Assigned by WatchPermInjector during onCreate and null before that, so every method that
     * reads these three fields must run after inject.
     */
    UserManager deviceManager;
    NubiaCareApi apiService;
    LifecycleSubject2<ActivityEvent> lifecycleProvider;

    /**
     * Each field caches the server value for one setting, 1 meaning on and 2 off. All start at 1,
     * so initViews paints an "on" state until loadConfig replaces them.
     */
    private int positionSwitch = 1;
    private int batterySwitch = 1;
    private int smsSwitch = 1;
    private int sportsSwitch = 1;
    private int appSwitch = 1;
    private WatchPermBinding binding;

    /**
     * Reached only from the confirmation dialog in toggleBatterySwitch; a cancelled dialog sends
     * nothing.
     */
    private void disableBatterySwitch() {
        updateSwitch(15, 2);
    }

    /**
     * Switching off needs a confirmation dialog, while switching on sends the request at once. The
     * check reads the cached field, which changes only after the server confirms, so any value
     * other than 1 is treated as off and answered with status 1.
     */
    private void toggleBatterySwitch(View v) {
        if (batterySwitch == 1) {
            DialogUtils.showCustomButtonDialog(context,
                    getString(R.string.setting_alert),
                    getString(R.string.watch_manager_power_close_alert),
                    getString(R.string.setting_alert), getString(R.string.cancel),
                    () -> disableBatterySwitch());
        } else {
            updateSwitch(15, 1);
        }
    }

    private void disableSmsSwitch() {
        updateSwitch(16, 2);
    }

    /**
     * Same flow as toggleBatterySwitch, for the SMS setting (type 16) with its own alert text.
     */
    private void toggleSmsSwitch(View v) {
        if (smsSwitch == 1) {
            DialogUtils.showCustomButtonDialog(context,
                    getString(R.string.setting_alert),
                    getString(R.string.watch_manager_sms_close_alert),
                    getString(R.string.setting_alert), getString(R.string.cancel),
                    () -> disableSmsSwitch());
        } else {
            updateSwitch(16, 1);
        }
    }

    private void disableSportsSwitch() {
        updateSwitch(17, 2);
    }

    /**
     * Same flow as toggleBatterySwitch, for the sports setting (type 17).
     */
    private void toggleSportsSwitch(View v) {
        if (sportsSwitch == 1) {
            DialogUtils.showCustomButtonDialog(context,
                    getString(R.string.setting_alert),
                    getString(R.string.watch_manager_sport_close_alert),
                    getString(R.string.setting_alert), getString(R.string.cancel),
                    () -> disableSportsSwitch());
        } else {
            updateSwitch(17, 1);
        }
    }

    private void disableAppSwitch() {
        updateSwitch(18, 2);
    }

    /**
     * Same flow as toggleBatterySwitch, for the app notification setting (type 18).
     */
    private void toggleAppSwitch(View v) {
        if (appSwitch == 1) {
            DialogUtils.showCustomButtonDialog(context,
                    getString(R.string.setting_alert),
                    getString(R.string.watch_manager_notify_close_alert),
                    getString(R.string.setting_alert), getString(R.string.cancel),
                    () -> disableAppSwitch());
        } else {
            updateSwitch(18, 1);
        }
    }

    // type: 14 position, 15 battery, 16 sms, 17 sports, 18 app; status: 1 on, 2 off
    private void updateSwitch(int type, int status) {
        // Example: confirming the battery dialog calls updateSwitch(15, 2). On success
        // batterySwitch becomes 2 and its view gets the drawable for status 2. If the request
        // fails, neither the field nor the view changes.
        showProgress(R.string.handle_progress);
        ModifyConfigRequest request = new ModifyConfigRequest();
        request.setDeviceId(deviceManager.getCurrentDevice().getImei());
        request.setType(type);
        request.setStatus(status);
        // Subscribing on the io scheduler keeps the network call off the main thread, and
        // callbacks are observed through RxSchedulers.mainThread() because onSuccess changes
        // views. The call is first wrapped by lifecycleProvider.bindToLifecycle together with this
        // activity.
        lifecycleProvider.bindToLifecycle(apiService.modifyConfig(request), this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // RESULT_OK lets a screen that started this one for a result learn that a
                        // setting changed.
                        setResult(RESULT_OK);
                        // The type and status captured from the enclosing call choose the field
                        // and view to update; a type outside 14 to 18 updates nothing.
                        if (type == 14) {
                            positionSwitch = status;
                            binding.positionSwitchView.setBackground(
                                    AppHelper.getStatusDrawable(context,
                                            positionSwitch));
                        } else if (type == 15) {
                            batterySwitch = status;
                            binding.batterySwitchView.setBackground(
                                    AppHelper.getStatusDrawable(context,
                                            batterySwitch));
                        } else if (type == 16) {
                            smsSwitch = status;
                            binding.smsSwitchView.setBackground(
                                    AppHelper.getStatusDrawable(context,
                                            smsSwitch));
                        } else if (type == 17) {
                            sportsSwitch = status;
                            binding.sportsSwitchView.setBackground(
                                    AppHelper.getStatusDrawable(context,
                                            sportsSwitch));
                        } else if (type == 18) {
                            appSwitch = status;
                            binding.appSwitchView.setBackground(
                                    AppHelper.getStatusDrawable(context,
                                            appSwitch));
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the progress indicator opened at the start of updateSwitch.
                        hideLoading();
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and injection finished before initViews, because initViews
        // reads binding views and loadConfig uses deviceManager and apiService.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.colorPrimary));
        binding = WatchPermBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WatchPermComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setModule(new NetworkModule())
                .build()
                .inject(this);
        initViews();
    }

    @Override
    public int getTitleRes() {
        return R.string.watch_manager_title;
    }

    /**
     * Unlike updateSwitch, this shows no progress indicator and does not call setResult. A null
     * data object leaves the defaults painted by initViews in place.
     */
    private void loadConfig() {
        GetConfigRequest request = new GetConfigRequest();
        request.setDeviceId(deviceManager.getCurrentDevice().getImei());
        lifecycleProvider.bindToLifecycle(apiService.getConfig(request), this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new ResponseObserver2<GetConfigResponse>() {
                    @Override
                    public void onSuccess(GetConfigResponse getConfigResponse) {
                        // All five settings come from one response object, so each field and its
                        // view are set together in the same pass.
                        if (getConfigResponse.getData() != null) {
                            positionSwitch = getConfigResponse.getData().getPositionSwitch();
                            binding.positionSwitchView.setBackground(
                                    AppHelper.getStatusDrawable(context,
                                            positionSwitch));
                            batterySwitch = getConfigResponse.getData().getBatterySwitch();
                            binding.batterySwitchView.setBackground(
                                    AppHelper.getStatusDrawable(context,
                                            batterySwitch));
                            smsSwitch = getConfigResponse.getData().getSmsSwitch();
                            binding.smsSwitchView.setBackground(
                                    AppHelper.getStatusDrawable(context,
                                            smsSwitch));
                            sportsSwitch = getConfigResponse.getData().getSportsSwitch();
                            binding.sportsSwitchView.setBackground(
                                    AppHelper.getStatusDrawable(context,
                                            sportsSwitch));
                            appSwitch = getConfigResponse.getData().getAppSwitch();
                            binding.appSwitchView.setBackground(
                                    AppHelper.getStatusDrawable(context,
                                            appSwitch));
                        }
                    }
                });
    }

    /**
     * Backgrounds are painted before loadConfig runs, so each view has one while the request is in
     * flight. A tap before the response arrives acts on the default value 1 and opens the disable
     * dialog.
     */
    private void initViews() {
        binding.positionSwitchView.setBackground(AppHelper.getStatusDrawable(context, positionSwitch));
        binding.batterySwitchView.setBackground(AppHelper.getStatusDrawable(context, batterySwitch));
        binding.smsSwitchView.setBackground(AppHelper.getStatusDrawable(context, smsSwitch));
        binding.sportsSwitchView.setBackground(AppHelper.getStatusDrawable(context, sportsSwitch));
        binding.appSwitchView.setBackground(AppHelper.getStatusDrawable(context, appSwitch));
        binding.positionSwitchView.setOnClickListener((v) -> togglePositionSwitch(v));
        binding.batterySwitchView.setOnClickListener((v) -> toggleBatterySwitch(v));
        binding.smsSwitchView.setOnClickListener((v) -> toggleSmsSwitch(v));
        binding.sportsSwitchView.setOnClickListener((v) -> toggleSportsSwitch(v));
        binding.appSwitchView.setOnClickListener((v) -> toggleAppSwitch(v));
        loadConfig();
    }

    /**
     * Reached only from the confirmation dialog in togglePositionSwitch.
     */
    private void disablePositionSwitch() {
        updateSwitch(14, 2);
    }


    /**
     * Same flow as toggleBatterySwitch, for the position setting (type 14).
     */
    private void togglePositionSwitch(View v) {
        if (positionSwitch == 1) {
            DialogUtils.showCustomButtonDialog(context,
                    getString(R.string.setting_alert),
                    getString(R.string.watch_manager_location_close_alert),
                    getString(R.string.setting_alert), getString(R.string.cancel),
                    () -> disablePositionSwitch());
        } else {
            updateSwitch(14, 1);
        }
    }


}
