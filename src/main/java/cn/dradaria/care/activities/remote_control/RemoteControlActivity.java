/*
 * Lets the user turn remote control of the current device on or off and set its sleep-off times.
 * onCreate injects the user manager, API service and lifecycle subject, registers a result
 * launcher for SleepOffTimeSetActivity, then loads the device config to fill the time label.
 * configData is shared by the load callback, the launcher callback and the sleep-time click. Both
 * network calls are bound to this activity's lifecycle.
 */
package cn.dradaria.care.activities.remote_control;

import androidx.activity.result.contract.ActivityResultContracts;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.bean.ConfigData;
import cn.dradaria.care.request.GetConfigRequest;
import cn.dradaria.care.request.ModifyConfigRequest;
import cn.dradaria.care.response.GetConfigResponse;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityRemoteControlBinding;
import unnamed.DialogUtils;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.ResponseObserver2;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.RxSchedulers;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * 远程遥控
 */
public class RemoteControlActivity extends BaseActivity {
    /**
     * Package-private so RemoteControlActivityInjector can assign this and the next two fields;
     * all three stay null until injection in onCreate.
     */
    UserManager deviceInfo;
    NubiaCareApi apiService;
    LifecycleSubject2<ActivityEvent> lifecycleProvider;
    private ActivityRemoteControlBinding binding;
    private ResultHandler<Intent> sleepOffLauncher;
    /**
     * Null until fetchConfig succeeds with data; a launcher result arriving earlier updates only
     * the label, not this object.
     */
    private ConfigData configData;

    @Override
    public int getTitleRes() {
        return R.string.remote_control_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.color_function_activity_back));
        binding = ActivityRemoteControlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupClickListeners();

        // Injection must finish before fetchConfig, which reads deviceInfo, apiService and
        // lifecycleProvider; the listeners set above fire only on later taps.
        RemoteControlComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setModule(new NetworkModule())
                .build()
                .injectActivity(this);
        // Registered during onCreate because AndroidX rejects registration once the activity is
        // started. The keys match what SleepOffTimeSetActivity writes: INTENT_DATA for the switch,
        // INTENT_DATA2 for the end time, INTENT_DATA3 for the start time.
        sleepOffLauncher = ResultHandler.of(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
            @Override
            public void onResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // Falls back to 2, the same default the time screen uses when no switch
                        // value reaches it.
                        int switchValue = data.getIntExtra("INTENT_DATA", 2);
                        String endTime = data.getStringExtra("INTENT_DATA2");
                        String startTime = data.getStringExtra("INTENT_DATA3");
                        // End time comes first, as in fetchConfig: end 22:00 and start 07:00 show
                        // as 22:00-07:00.
                        binding.sleepTimeText.setText(endTime + "-" + startTime);
                        // The config may not have been loaded yet
                        if (configData != null) {
                            configData.setBootOffSwitch(switchValue);
                            configData.setBootOffStartTime(startTime);
                            configData.setBootOffEndTime(endTime);
                        }
                    }

                }
            }
        }));
        fetchConfig();
    }

    private void setupClickListeners() {
        binding.disableButton.setOnClickListener(this::onDisableClicked);
        binding.enableButton.setOnClickListener(this::onEnableClicked);
        binding.sleepTimeButton.setOnClickListener(this::onSleepTimeClicked);

    }

    private void disableRemoteControl() {
        // Reached only from the confirm action of the dialog in onDisableClicked; 13 is passed
        // unchanged as the request type.
        modifyConfig(13);
    }

    private void onDisableClicked(View view) {
        DialogUtils.showTwoButtonDialog(context, "", getString(R.string.remote_control_close_tip, deviceInfo.getCurrentDevice().getName()), () -> {
            disableRemoteControl();
        });
    }

    private void enableRemoteControl() {
        modifyConfig(7);
    }

    private void onEnableClicked(View view) {
        DialogUtils.showTwoButtonDialog(context, "", getString(R.string.remote_control_open_tip, deviceInfo.getCurrentDevice().getName()), () -> {
            enableRemoteControl();
        });
    }

    private void onSleepTimeClicked(View view) {
        Intent intent = new Intent(context, SleepOffTimeSetActivity.class);
        // Without loaded config no extras are sent, so the time screen starts with switch value 2
        // and empty times.
        if (configData != null) {
            intent.putExtra("INTENT_DATA", configData.getBootOffSwitch());
            intent.putExtra("INTENT_DATA2", configData.getBootOffEndTime());
            intent.putExtra("INTENT_DATA3", configData.getBootOffStartTime());
        }
        // Goes through the wrapper around the launcher registered in onCreate, so the outcome
        // returns to that callback.
        sleepOffLauncher.deliver(intent);
    }

    private void fetchConfig() {
        GetConfigRequest request = new GetConfigRequest();
        request.setDeviceId(deviceInfo.getCurrentDevice().getImei());
        request.setType(19);
        // The request is subscribed on the RxJava IO scheduler and its callbacks run on
        // RxSchedulers.mainThread, where the binding and configData are touched.
        lifecycleProvider.bindToLifecycle(apiService.getSystemConfig(request), RemoteControlActivity.this)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver2<GetConfigResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showLoading();
                    }

                    @Override
                    public void onSuccess(GetConfigResponse response) {
                        hideLoading();
                        configData = response.getData();
                        // Both times must be non-empty before the label is rewritten; otherwise it
                        // keeps its previous text.
                        if (configData != null && !TextUtils.isEmpty(configData.getBootOffStartTime())
                                && !TextUtils.isEmpty(configData.getBootOffEndTime())) {
                            binding.sleepTimeText.setText(configData.getBootOffEndTime() + "-" + configData.getBootOffStartTime());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }


    /**
     * Sends a config change of the given type for the current device and shows a toast on success;
     * configData and the label are left unchanged.
     */
    public void modifyConfig(int type) {
        ModifyConfigRequest request = new ModifyConfigRequest();
        request.setDeviceId(deviceInfo.getCurrentDevice().getImei());
        request.setType(type);
        lifecycleProvider.bindToLifecycle(apiService.setSystemConfig(request), RemoteControlActivity.this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.showToast(R.string.setting_update_success);


                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });

    }
}
