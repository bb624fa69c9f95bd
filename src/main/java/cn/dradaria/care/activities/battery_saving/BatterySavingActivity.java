/*
 * Screen that shows and toggles a device's long battery life mode and shows its location mode.
 * Dagger fills deviceManager, configService and lifecycleProvider in onCreate. Every onResume
 * fetches the current device's config by IMEI and copies the long life mode and the location mode
 * into the view. Tapping the toggle sends the flipped mode as config type 2, and lifeMode changes
 * only after the server accepts it. The location row opens LocationModeActivity with the last
 * known mode, and both requests are bound to the activity lifecycle through lifecycleProvider.
 */
package cn.dradaria.care.activities.battery_saving;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.activities.locationmode.LocationModeActivity;
import cn.dradaria.care.activities.main.MainActivity;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.request.GetConfigRequest;
import cn.dradaria.care.request.ModifyConfigRequest;
import cn.dradaria.care.response.GetConfigResponse;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.mqtt.event.RefreshLocationEvent;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityBatterySavingBinding;
import unnamed.ApiService;
import unnamed.AppHelper;
import unnamed.DeviceInfoSource;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResponseObserver2;
import org.greenrobot.eventbus.EventBus;

import unnamed.RxSchedulers;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

public class BatterySavingActivity extends BaseActivity {
    DeviceInfoSource deviceManager;

    ApiService configService;

    LifecycleSubject2<ActivityEvent> lifecycleProvider;

    private ActivityBatterySavingBinding binding;

    /**
     * Last known long life mode, drawn through AppHelper.getStatusDrawable; it stays 1 until a
     * config response with data arrives.
     */
    private int lifeMode = 1;
    /**
     * Location mode from the server. It stays null until a response with data arrives, and while
     * null openLocationMode sends no extra.
     */
    private Integer locationMode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, getColor(2131099723));

        binding = ActivityBatterySavingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final BatterySavingActivity activity = this;

        // Injection has to happen here, before onResume calls loadConfig, because loadConfig reads
        // deviceManager, configService and lifecycleProvider.
        BatterySavingComponent.builder()
                .appModule(MyApplication.getAppComponent())
                .activityModule(new NetworkModule())
                .build()
                .accept(this);

        binding.locationRow.setOnClickListener(view -> activity.openLocationMode(view));
        // Draws the default mode 1 at once, so the toggle shows a state before the server replies.
        binding.lifeModeView.setBackground(AppHelper.getStatusDrawable(context, lifeMode));
        binding.lifeModeToggle.setOnClickListener(view -> activity.toggleLifeMode(view));
        binding.returnButton.setOnClickListener(view -> activity.returnToMain(view));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from LocationModeActivity refreshes the shown
        // location mode from the server.
        loadConfig();
    }

    private void loadConfig() {
        GetConfigRequest getConfigRequest = new GetConfigRequest();
        getConfigRequest.setDeviceId(deviceManager.getCurrentDevice().getImei());
        lifecycleProvider
                .bind(configService.getSystemConfig(getConfigRequest), this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(
                        new ResponseObserver2<GetConfigResponse>() {
                            @Override
                            public void onSuccess(GetConfigResponse response) {
                                // A response with null data leaves lifeMode, locationMode and the
                                // views unchanged.
                                if (response.getData() != null) {
                                    lifeMode = response.getData().getLongLifeMode();
                                    binding.lifeModeView.setBackground(AppHelper.getStatusDrawable(BatterySavingActivity.this.context, lifeMode));

                                    locationMode = response.getData().getLocMode();
                                    binding.locationText.setText(locationModeTextId(locationMode));
                                }
                            }
                        });
    }

    /**
     * Maps 1 and 2 to their own string resources and any other value to a default one; for example
     * 2 yields 2131821696, and 5 falls through to 2131821884.
     */
    private int locationModeTextId(Integer locationMode) {
        int id = 2131821884;
        if (locationMode.intValue() == 1) {
            id = 2131821201;
        } else if (locationMode.intValue() == 2) {
            id = 2131821696;
        }
        return id;
    }

    private void openLocationMode(View view) {
        Intent intent = new Intent(this, LocationModeActivity.class);
        if (locationMode != null) {
            intent.putExtra("location_mode", locationMode);
        }
        startActivity(intent);
    }

    private void toggleLifeMode(View view) {
        // Sends the flipped value but leaves lifeMode as it is; only a successful response in
        // saveConfig stores it, so a failed request keeps the old mode on screen.
        int value = AppHelper.toggleBinary(lifeMode);
        saveConfig(2, value);
    }

    private void saveConfig(final int type, final int value) {
        // Both ways out of the request, success and error, hide this progress again.
        showProgress(2131821653);
        ModifyConfigRequest request = new ModifyConfigRequest();
        request.setDeviceId(deviceManager.getCurrentDevice().getImei());
        request.setType(type);
        request.setStatus(value);

        lifecycleProvider
                .bind(configService.setSystemConfig(request), this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(
                        new ResponseObserver2<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                BatterySavingActivity.this.hideLoading();

                                // type 2 is the long battery life mode
                                if (type == 2) {
                                    lifeMode = value;
                                    ToastUtils.show(2131821472);
                                    binding.lifeModeView.setBackground(AppHelper.getStatusDrawable(BatterySavingActivity.this.context, value));
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // The base error handling runs first; lifeMode and the view stay
                                // unchanged.
                                super.onError(throwable);
                                BatterySavingActivity.this.hideLoading();
                            }
                        });
    }

    private void returnToMain(View view) {
        // Subscribers to RefreshLocationEvent are notified before this screen closes and
        // MainActivity is started again.
        EventBus.getDefault().post(new RefreshLocationEvent());
        finish();

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public int getTitleRes() {
        return 2131820884;
    }
}
