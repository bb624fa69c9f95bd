/*
 * Hub screen for one watch: it shows the battery state and opens the feature screens. onCreate
 * inflates the layout, injects the api service, lifecycle subject and device info, then initViews
 * draws a placeholder battery and starts loadConfig. loadConfig fetches the current device's
 * configuration. On success it redraws the battery views. If the battery switch is not 1, it shows
 * a dialog whose confirm action sends a config change through modifyConfig. Both requests are
 * bound to the activity lifecycle through lifecycleProvider, and each shows a loading indicator
 * that its onComplete hides.
 */
package cn.dradaria.care.activities.watch_management;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.activities.find_watch.FindWatchActivity;
import cn.dradaria.care.activities.remote_control.RemoteControlActivity;
import cn.dradaria.care.activities.sos_number.SosNumberActivity;
import cn.dradaria.care.activities.voice_remind.VoiceRemindActivity;
import cn.dradaria.care.activities.watch_perm.WatchPermAdminActivity;
import cn.dradaria.care.activities.watch_sms.WatchSmsActivity;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.function.web.WebActivity;
import cn.dradaria.care.request.GetConfigRequest;
import cn.dradaria.care.request.ModifyConfigRequest;
import cn.dradaria.care.response.GetConfigResponse;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.DeviceInfoSource;
import unnamed.DialogUtils;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.WatchManagementBinding;

public class WatchManagementActivity extends BaseActivity {

    /**
     * Package-private so that WatchManagementActivityInjector can assign them. They stay null
     * until inject runs in onCreate.
     */
    ApiService apiService;
    LifecycleSubject2<ActivityEvent> lifecycleProvider;
    DeviceInfoSource deviceInfo;
    private WatchManagementBinding binding;
    /**
     * Starts at 100 so initViews can draw a full bar before any response arrives. It is replaced
     * only when the response carries battery data.
     */
    private int batteryPercent = 100;

    private void loadConfig() {
        showLoading();
        GetConfigRequest request = new GetConfigRequest();
        // Reads the IMEI of the device selected in deviceInfo, so injection must already have
        // happened.
        request.setDeviceId(deviceInfo.getCurrentDevice().getImei());
        // The subscription is tied to this activity's lifecycle. The request runs on the io
        // scheduler and callbacks arrive on the main thread, where the views can be changed.
        lifecycleProvider.bind(apiService.getConfig(request), this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribeWith(new ResponseObserver<GetConfigResponse>() {

                    // Sends type 15 with status 1, the change the dialog's confirm button asks
                    // for.
                    private void enableBatterySwitch() {
                        modifyConfig(15, 1);
                    }

                    @Override
                    public void onSuccess(GetConfigResponse response) {
                        // With null data nothing is redrawn, so the placeholder from initViews
                        // stays on screen.
                        if (response.getData() != null) {
                            if (response.getData().getBattery() != null) {
                                // The same percent drives the progress bar and the formatted text.
                                // Example: 42 gives a bar at 42 and the text built from 42.
                                batteryPercent = response.getData().getBattery().getPercent();
                                binding.batteryProgress.setProgressDrawable(getDrawable(2131230948));
                                binding.batteryProgress.setProgress(batteryPercent);
                                binding.batteryImage.setImageResource(2131230849);
                                binding.batteryText.setTextColor(getColor(2131099738));
                                binding.batteryText.setText(getString(2131820886, batteryPercent));
                                // Only the date part of the battery update time is shown.
                                binding.updateTimeText.setText(getString(2131820885, AppUtils.formatDateOnly(response.getData().getBattery().getUpdateTime())));
                            }

                            // Any value other than 1, including 0, triggers the dialog. This
                            // happens on each successful load, which this class starts only from
                            // initViews.
                            if (response.getData().getBatterySwitch() != 1) {
                                DialogUtils.showCustomButtonDialog(context, context.getString(2131820796), context.getString(2131820797),
                                        context.getString(2131820793), context.getString(2131820923), () -> {
                                            enableBatterySwitch();
                                        });
                            }

                        }
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is cleared here rather than in onSuccess, so it
                        // also goes away when data is null.
                        super.onComplete();
                        hideLoading();
                    }

                });
    }

    /**
     * Draws the placeholder battery state with its own drawable, image and color, which onSuccess
     * replaces. Listeners are set before loadConfig, the last step.
     */
    private void initViews() {
        binding.batteryProgress.setProgressDrawable(getDrawable(2131230998));
        binding.batteryProgress.setProgress(batteryPercent);
        binding.batteryImage.setImageResource(2131230850);
        binding.batteryText.setTextColor(getColor(2131099886));
        binding.batteryText.setText(getString(2131820886, batteryPercent));
        // Emptied until a response supplies an update time.
        binding.updateTimeText.setText("");
        binding.sosNumberItem.setOnClickListener(this::openSosNumber);
        binding.remoteControlItem.setOnClickListener(this::openRemoteControl);
        binding.findWatchItem.setOnClickListener(this::openFindWatch);
        binding.voiceRemindItem.setOnClickListener(this::openVoiceRemind);
        binding.watchSmsItem.setOnClickListener(this::openWatchSms);
        binding.watchPermItem.setOnClickListener(this::openWatchPerm);
        binding.webPage7Item.setOnClickListener(this::openWebPage7);
        binding.webPage6Item.setOnClickListener(this::openWebPage6);
        binding.webPage4Item.setOnClickListener(this::openWebPage4);
        loadConfig();
    }

    private void openSosNumber(View v) {
        Intent i = new Intent(context, SosNumberActivity.class);
        startActivity(i);
    }

    private void openRemoteControl(View v) {
        Intent i = new Intent(context, RemoteControlActivity.class);
        startActivity(i);
    }

    private void openFindWatch(View v) {
        Intent i = new Intent(context, FindWatchActivity.class);
        startActivity(i);
    }

    private void openVoiceRemind(View v) {
        Intent i = new Intent(context, VoiceRemindActivity.class);
        startActivity(i);
    }

    private void openWatchSms(View v) {
        Intent i = new Intent(context, WatchSmsActivity.class);
        startActivity(i);
    }

    private void openWatchPerm(View v) {
        Intent i = new Intent(context, WatchPermAdminActivity.class);
        startActivity(i);
    }

    /**
     * The three web entries differ only in the WEBTYPE value sent to WebActivity, and each marks
     * the visit as not coming from login.
     */
    private void openWebPage7(View v) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("isFromLogin", false);
        intent.putExtra("WEBTYPE", 7);
        startActivity(intent);
    }

    private void openWebPage6(View v) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("isFromLogin", false);
        intent.putExtra("WEBTYPE", 6);
        startActivity(intent);
    }

    private void openWebPage4(View v) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("isFromLogin", false);
        intent.putExtra("WEBTYPE", 4);
        startActivity(intent);
    }

    /**
     * Sends one type and status pair for the current device. A toast confirms success, and
     * onComplete hides the loading text shown here.
     */
    private void modifyConfig(int type, int status) {
        showLoadingText(2131821653);
        ModifyConfigRequest request = new ModifyConfigRequest();
        request.setDeviceId(deviceInfo.getCurrentDevice().getImei());
        request.setType(type);
        request.setStatus(status);
        lifecycleProvider.bind(apiService.modifyConfig(request), this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribeWith(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.show(2131821472);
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
        StatusBarUtils.setColor(this, getColor(2131099723));
        binding = WatchManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before initViews, because loadConfig reads deviceInfo, apiService and
        // lifecycleProvider.
        DaggerWatchManagementComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .appModule(new NetworkModule())
                .build()
                .inject(this);
        initViews();
    }

    @Override
    public int getTitleRes() {
        return 2131821332;
    }
}
