/*
 * Shows whether the shutdown password is enabled and what it is, and sends changes through the
 * edit screen. The presenter loads the record and reports it through showShutdownData; the switch
 * and the password row then act on the presenter's current record. Switching on opens the edit
 * screen with a status 1 copy, and only a RESULT_OK reply makes that copy the presenter's record
 * and refreshes the views. Switching off goes straight to the presenter. Status 1 shows the on
 * icon and the password row; any other value shows the off icon and hides the row.
 */
package cn.dradaria.care.activities.turnoff_password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.ShutdownVoData;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.TurnOffPasswordBinding;


import unnamed.ActivityModule;

public class TurnOffPasswordActivity extends RxBaseActivity implements TurnOffPasswordView {
    @Override
    public void showLoading() {
        showProgressBar(R.string.network_loading);
    }
    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onResponse(BaseResponse response) {

    }

    @Override
    public void showShutdownData(ShutdownVoData shutdownVoData) {
        if(shutdownVoData.getStatus() ==1){
            binding.switchImage.setImageResource(R.mipmap.icon_switch_on);
            binding.passwordLayout.setVisibility(View.VISIBLE);
        }else{
            binding.switchImage.setImageResource(R.mipmap.icon_switch_off);
            binding.passwordLayout.setVisibility(View.GONE);
        }
        // The text is set even while the row is hidden, so it is already correct if the switch
        // later turns on.
        binding.passwordText.setText(shutdownVoData.getShutdownPwd());

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void initView() {
        DaggerTurnOffPasswordComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void setSwitchStatus(int status) {
        // Uses the same status rule as showShutdownData but leaves the password text as it is.
        if(status ==1){
            binding.switchImage.setImageResource(R.mipmap.icon_switch_on);
            binding.passwordLayout.setVisibility(View.VISIBLE);
        }else{
            binding.switchImage.setImageResource(R.mipmap.icon_switch_off);
            binding.passwordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponseReceived(BaseResponse response) {

    }

    @Override
    public void initData2() {
        titlebar.setTitleText(getResources().getString(R.string.turnoff_device_password), getResources().getColor(R.color.colorNormal));
        titlebar.setTitleBackground(getResources().getColor(R.color.window_background));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    TurnOffPasswordPresenter presenter;
    TurnOffPasswordBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = TurnOffPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter.setView(this);
        binding.switchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that come before the presenter holds a record, such as during loading, do
                // nothing.
                if(presenter.getShutdownData()!=null){
                    if(presenter.getShutdownData().getStatus() ==1){
                        // Turning off needs no new password, so the presenter handles it at once
                        // with status 2.
                        presenter.updateStatus(2);
                    }else{
                        ShutdownVoData sdVo = presenter.getShutdownData();
                        // A new object carries status 1 and the current password. If the user
                        // leaves the edit screen without saving, the presenter's record is
                        // untouched and the switch stays off.
                        ShutdownVoData shutdownVoData = new ShutdownVoData();
                        shutdownVoData.setStatus(1);
                        shutdownVoData.setShutdownPwd(sdVo.getShutdownPwd());
                        Intent intent = new Intent();
                        intent.setClass(TurnOffPasswordActivity.this, EditTurnOffPasswordActivity.class);
                        intent.putExtra("INTENT_DATA", shutdownVoData);
                        editLauncher.launch(intent);
                    }


                }
            }
        });
        binding.passwordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.getShutdownData() != null) {
                    // The row opens the editor only while the record's status is 1, and it passes
                    // the presenter's own record.
                    if (presenter.getShutdownData().getStatus() == 1) {
                        Intent intent = new Intent();
                        intent.setClass(TurnOffPasswordActivity.this, EditTurnOffPasswordActivity.class);
                        intent.putExtra("INTENT_DATA", presenter.getShutdownData());
                        editLauncher.launch(intent);
                    }
                }
            }
        });
        // Stays hidden until the loaded record's status decides.
        binding.passwordLayout.setVisibility(View.GONE);
        presenter.loadShutdownData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.setView(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * Registered in a field initializer, which runs before onCreate, because the activity result
     * API requires registration before the activity starts.
     */
    private final ActivityResultLauncher editLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // An edit screen closed with back or the title bar's left button sets no
                // RESULT_OK, so it is ignored here.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    // 获取 Intent 对象中的数据
                    Intent data = result.getData();
                    ShutdownVoData shutdownVoData = (ShutdownVoData) data.getSerializableExtra("INTENT_DATA");
                    if (shutdownVoData != null) {
                        // The returned record replaces the presenter's, so later clicks on the
                        // switch or the row see status 1 and the new password.
                        presenter.updateShutdownData(shutdownVoData);
                        if(shutdownVoData.getStatus() ==1){
                            binding.switchImage.setImageResource(R.mipmap.icon_switch_on);
                            binding.passwordLayout.setVisibility(View.VISIBLE);
                        }else{
                            binding.switchImage.setImageResource(R.mipmap.icon_switch_off);
                            binding.passwordLayout.setVisibility(View.GONE);
                        }
                        binding.passwordText.setText(shutdownVoData.getShutdownPwd());
                    }
                }
            });

}
