/*
 * Account-and-security screen: a push notification toggle, set-password, a presenter refresh, an
 * AppUpdateActivity entry and a logout prompt. initView injects the presenter, and onCreate gives
 * it this view and requests the current push status. The answers arrive as UserDataView callbacks
 * that update the switch icon, show an error dialog or navigate. notificationStatus holds the last
 * status from the server; the toggle sends 1 or 2 based on it. A successful sign-out, or a
 * RESULT_OK from the set-password flow, starts the login screen in a cleared task.
 */
package cn.dradaria.care.user_data;

import androidx.activity.result.contract.ActivityResultContracts;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.morefunction.AppUpdateActivity;
import cn.dradaria.care.activities.user_data.CheckPasswordActivity;
import cn.dradaria.care.activities.user_data.DestoryAccountUnbindActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.ActivityUserDataBinding;
import unnamed.AppModule2;
import unnamed.ConfirmDialog;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.SettingsModule;
import unnamed.UserDataPresenter;
import unnamed.UserDataView;

/**
 * 账号与安全
 */
public class UserDataActivity extends RxBaseActivity implements UserDataView, View.OnClickListener {
    private ActivityUserDataBinding binding;
    private ConfirmDialog dialog;
    UserDataPresenter presenter;
    /**
     * Set to 2 here and again in onCreate, and replaced only by the get and set callbacks. Status
     * 2 shows the tongzhi2 icon; any other value shows tongzhi.
     */
    private int notificationStatus = 2;
    //设置密码结果
    private ResultHandler<Intent> launcher;

    @Override
    public void initView() {

        // Unlike SetPasswordActivity, this sets a SettingsModule built with the app context, which
        // createUserDataPresenter passes through SettingsModuleFactory.
        UserDataComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setSettingsModule(new SettingsModule(MyApplication.getAppContext()))
                .setAppModule(new NetworkModule())
                .setNetworkModule(new AppModule2())
                .build()
                .inject(this);

    }

    @Override
    public void onNewVersion(String version) {
        // The version argument is not shown; a fixed string appears and the tip that onCreate hid
        // becomes visible.
        binding.versionText.setText(getResources().getString(R.string.latest_version));
        binding.newVersionTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        showProgressBar(R.string.wait_a_moment);

    }

    @Override
    public void toUnbindDevices() {
        // Started without a result callback, so nothing here reacts when that screen closes.
        startActivity(new Intent(UserDataActivity.this, DestoryAccountUnbindActivity.class));

    }

    @Override
    public void initData2() {
        //初始化标题栏
        titlebar.setTitle(getResources().getString(R.string.account_security), getResources().getColor(R.color.black));
        titlebar.setTitleBackground(getResources().getColor(2131099703));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setColor(2131100501);
    }

    @Override
    public void onRequestFailure(BaseResponse response) {
        // Shares the dialog with the logout prompt. Title, message, confirm text and listener are
        // all replaced, so confirming here only dismisses it.
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
        }
        dialog.setTitle(getResources().getString(R.string.connection_error));
        dialog.setMessage(response.getMsg());
        dialog.setConfirmText(getResources().getString(R.string.confirm));
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                //结束
                dialog.dismiss();
            }

            @Override
            public void cancel() {

            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onGetStatusSuccess(int status) {
        // Stored before the icon changes so that the next tap toggles from this value. For
        // example, status 1 shows tongzhi, and a tap then sends 2.
        this.notificationStatus = status;
        Logs.debug("onGetStatusSuccess notificationStatus:" + notificationStatus);
        if (notificationStatus == 2) {
            binding.notificationSwitch.setImageResource(R.drawable.tongzhi2);
        } else {
            binding.notificationSwitch.setImageResource(R.drawable.tongzhi);
        }
    }

    @Override
    public void onSignOutSuccess() {
        // 登出后
        Intent intent = new Intent();
        // 清空任务栈后启动登录界面
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The login screen is named by string, so a wrong name fails only at run time, with
        // ActivityNotFoundException.
        intent.setClassName(UserDataActivity.this, "cn.dradaria.care.login.LoginActivity");
        startActivity(intent);
        finish();
    }

    @Override
    public void toCheckPassword() {
        startActivity(new Intent(UserDataActivity.this, CheckPasswordActivity.class));
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tongzhi_layout_id) {//通知
            // For example, status 1 sends 2, while status 2 or any other value sends 1. The field
            // changes only in the callbacks, so taps made before onSetStatusSuccess arrives all
            // send the same value.
            if (notificationStatus == 1) {
                presenter.setPushSwitchStatus(2);
            } else {
                presenter.setPushSwitchStatus(1);
            }
        } else if (viewId == R.id.password_layout_id) {//设置密码
            Intent intent = new Intent(UserDataActivity.this, SetPasswordActivity.class);
            // Launched so that its result reaches the callback registered in onCreate.
            launcher.deliver(intent);
        } else if (viewId == R.id.check_update_layout_id) {
            presenter.refreshDevice();
        } else if (viewId == R.id.removedevice_layout_id) {
            startActivity(new Intent(UserDataActivity.this, AppUpdateActivity.class));
        } else if (viewId == R.id.logout_id) {
            if (dialog == null) {
                dialog = new ConfirmDialog(context);
            }
            // The title is cleared in case an earlier error dialog set one on the shared instance.
            dialog.setTitle("");
            dialog.setMessage(getResources().getString(R.string.is_logout_phone));
            dialog.setConfirmText(getResources().getString(R.string.confirm));
            // Only this prompt sets a cancel text; the error dialog does not change it.
            dialog.setCancelText(getResources().getString(R.string.cancel));
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    //确定，结束
                    dialog.dismiss();
                    // The dialog is closed before sign-out starts; navigation happens later, in
                    // onSignOutSuccess.
                    presenter.signOut();
                }

                @Override
                public void cancel() {
                    //取消
                    dialog.dismiss();
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = ActivityUserDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered in onCreate because registerForActivityResult must be called before the
        // activity is started.
        launcher = ResultHandler.of(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ResultCallback<ActivityResult>() {
                    @Override
                    public void onResult(ActivityResult result) {
                        // Only RESULT_OK leads to the login screen; SetPasswordActivity returns it
                        // after its reset screen reports success.
                        if (result.getResultCode() == RESULT_OK) {
                            //成功直接进登录界面
                            Intent intent = new Intent();
                            // 清空任务栈后启动登录界面
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.setClassName(UserDataActivity.this, "cn.dradaria.care.login.LoginActivity");
                            startActivity(intent);
                            finish();
                        }
                    }
                }));
        binding.removeDeviceLayout.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);
        binding.passwordLayout.setOnClickListener(this);
        binding.checkUpdateLayout.setOnClickListener(this);
        binding.notificationSwitch.setOnClickListener(this);
        // Reset before the status request so that the toggle has a defined value if loading fails;
        // onGetStatusFailure leaves it unchanged.
        notificationStatus = 2;
        //初始化
        presenter.setView(this);
        binding.newVersionTip.setVisibility(View.INVISIBLE);
        binding.versionText.setText("1.1.6");
        // Called after setView so that the presenter has a view to deliver the status to.
        presenter.getPushSwitchStatus();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onResume.
        presenter.unregisterUpgradeListener();
        hideProgressBar();
        // A dialog still showing is closed and dropped so that it does not outlive the activity's
        // window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.registerUpgradeListener();
    }

    @Override
    public void onSetStatusSuccess(int status) {
        // Handled the same way as onGetStatusSuccess: the value is stored first, then the icon is
        // chosen from it.
        this.notificationStatus = status;
        Logs.debug("onSetStatusSuccess notificationStatus:" + notificationStatus);
        if (notificationStatus == 2) {
            binding.notificationSwitch.setImageResource(R.drawable.tongzhi2);
        } else {
            binding.notificationSwitch.setImageResource(R.drawable.tongzhi);
        }
    }

    @Override
    public void hideProgress() {
        hideProgressBar();
    }

    /**
     * The failure callbacks are empty, so notificationStatus and the icon keep their previous
     * state.
     */
    @Override
    public void onGetStatusFailure(BaseResponse response) {
    }

    @Override
    public void onSetStatusFailure(BaseResponse response) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onError() {
    }
}
