/*
 * Edits follow guard settings for the presenter's current device: a switch whose status is 1 when
 * shown on and 2 when shown off, and a distance input. onCreate loads the stored FollowGuardInfo
 * by IMEI, or builds a default, draws it, and binds FollowGuardService. Save passes the info to
 * the presenter. It then either starts the service with the device info when on, or asks the bound
 * service to cancel the upload when off. The service binding lasts from onCreate until onDestroy.
 */
package com.dorrelix.location.function.security_guard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import cn.dradaria.care.R;

import com.dorrelix.location.function.location.GuardComponent;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.dao.FollowGuardInfo;

import unnamed.ButtonInputBinding;
import unnamed.ToastUtils;

public class FollowGuardActivity extends RxBaseActivity implements View.OnClickListener {
    ButtonInputBinding binding;
    FollowGuardInfo guardInfo;

    FollowGuardPresenter guardPresenter;
    /**
     * Set only once the bind completes, so a save in the off state before that skips the cancel
     * call.
     */
    private FollowGuardService boundService;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            FollowGuardService.LocalBinder binder = (FollowGuardService.LocalBinder) service;
            boundService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void initView() {
        // Injects this activity through GuardComponent. guardPresenter is used in onCreate, so it
        // has to be filled by then.
        GuardComponent.builder().appComponent(MyApplication.getAppComponent()).build().inject(this);
    }

    @Override
    public void initData2() {
        titlebar.setTitle(getResources().getString(R.string.follow_guard_title));
        titlebar.setTitleColor(R.color.title_text);
        titlebar.showLeftText(getResources().getString(R.string.loc_back), getResources().getColor(R.color.title_text));
        titlebar.setTitleBackground(getResources().getColor(R.color.title_background));
        titlebar.setLeftTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_follow_switch) {
            // Toggling changes only the local status and icon. Nothing is handed to the presenter
            // until save.
            if (guardInfo.getStatus() == 1) {
                guardInfo.setStatus(2);
                binding.followSwitch.setImageResource(R.drawable.ic_switch_off);
            } else {
                guardInfo.setStatus(1);
                binding.followSwitch.setImageResource(R.drawable.ic_switch_on);
            }
        } else if (id == R.id.btn_save) {
            String text = binding.distanceInput.getText().toString();
            // Empty, non-numeric, zero or negative input ends silently, so "abc" or "0" saves
            // nothing and shows no message.
            if (!TextUtils.isEmpty(text)) {
                int dis;
                try {
                    dis = Integer.valueOf(text);
                } catch (NumberFormatException e) {
                    return;
                }
                if (dis > 0) {
                    guardInfo.setDistance(dis);
                    guardPresenter.handleFollowGuardInfo(guardInfo);
                    // Status 1 starts the service, which begins locating and uploading. Otherwise
                    // the running service, if bound, is told to cancel the device's upload.
                    if (guardInfo.getStatus() == 1) {
                        Intent intent = new Intent(this, FollowGuardService.class);
                        intent.putExtra("INTENT_DATA", guardPresenter.getDeviceInfo());
                        startService(intent);
                    } else if (boundService != null) {
                        boundService.applyDevice(guardPresenter.getDeviceInfo());
                    }
                    ToastUtils.showMessage("保存成功");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = ButtonInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Looks up saved settings by the current device's IMEI. When none exist, the default is 50
        // with status 2, which is drawn as off.
        guardInfo = guardPresenter.getFollowGuardInfo(guardPresenter.getDeviceInfo().getImei());
        if (guardInfo == null) {
            guardInfo = new FollowGuardInfo();
            guardInfo.setImei(guardPresenter.getDeviceInfo().getImei());
            guardInfo.setDistance(50);
            guardInfo.setStatus(2);
        }
        binding.distanceInput.setText("" + guardInfo.getDistance());
        if (guardInfo.getStatus() == 1) {
            binding.followSwitch.setImageResource(R.drawable.ic_switch_on);
        } else {
            binding.followSwitch.setImageResource(R.drawable.ic_switch_off);
        }
        binding.followSwitch.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        bindService(new Intent(this, FollowGuardService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call at the end of onCreate.
        unbindService(serviceConnection);
    }
}
