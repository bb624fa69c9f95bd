/*
 * Screen that sends a verification code to the account's phone, checks the code the user types,
 * then opens ResetpasswordActivity with the phone and the code. initView injects the presenter
 * through UserDataComponent. onCreate attaches this view, registers the result launcher and wires
 * both buttons. The presenter answers through ResponseView methods. hideLoading starts a 60-second
 * resend countdown and shows a success dialog, showEmpty opens the reset screen, and onResponse
 * shows an error dialog. When the reset screen returns RESULT_OK, this screen passes RESULT_OK on
 * and closes.
 */
package cn.dradaria.care.user_data;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.ActivitySetPasswordBinding;
import unnamed.AppModule2;
import unnamed.ConfirmDialog;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.PasswordResetPresenter;
import unnamed.ResponseView;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.ToastUtils;
import unnamed.ValidationUtils;

/**
 * 设置密码界面
 */
public class SetPasswordActivity extends RxBaseActivity implements ResponseView {
    /**
     * Written by SetPasswordActivityInjector; onCreate reads it right after super.onCreate, so
     * injection must have happened by then.
     */
    PasswordResetPresenter presenter;
    ActivitySetPasswordBinding binding;
    /**
     * Kept so that onDestroy can cancel a running countdown.
     */
    private CountDownTimer countDownTimer;
    /**
     * Shared by hideLoading and onResponse; only one dialog instance is referenced at a time.
     */
    private ConfirmDialog dialog;
    //启动重置密码页面
    private ResultHandler<Intent> resetLauncher;

    private void startCountDown() {
        // 60,000 ms in total with a tick every 1,000 ms. For example, millisUntilFinished = 59,400
        // becomes 59 by integer division and is shown as "(59)" in the resend text.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled again on every tick, so it stays locked for the whole
                // countdown.
                binding.sendCodeButton.setEnabled(false);
                binding.sendCodeButton.setText(String.format(getResources().getString(R.string.resend_code_countdown),
                        "(" + (int) (millisUntilFinished / 1000) + ")"));
                binding.sendCodeButton.setTextColor(getResources().getColor(R.color.rgb999999));
            }

            @Override
            public void onFinish() {
                // 倒计时结束后的操作
                binding.sendCodeButton.setEnabled(true);
                // Restores the same text and colour that onCreate sets, so the button returns to
                // its initial state.
                binding.sendCodeButton.setText(R.string.send_code);
                binding.sendCodeButton.setTextColor(getResources().getColor(R.color.rgb02824F));
            }
        }.start();
    }

    @Override
    public void initView() {
        // setAppModule takes the NetworkModule and setNetworkModule takes the AppModule2, as the
        // builder's parameter types require. No SettingsModule is set, so build() creates a
        // default one.
        UserDataComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setAppModule(new NetworkModule())
                .setNetworkModule(new AppModule2())
                .build()
                .inject(this);

    }

    @Override
    public void showProgress() {
        showProgressBar(R.string.wait_a_moment);
    }

    @Override
    public void initData2() {
        titlebar.setTitle(getResources().getString(R.string.set_password), getResources().getColor(R.color.black));
        titlebar.setTitleBackground(getResources().getColor(2131099703));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showEmpty() {
        // The phone comes from the presenter and the code is read from the input as it is now.
        String phone = presenter.getAccountName();
        String activeCode = binding.codeInput.getText().toString();
        Intent intent = new Intent(SetPasswordActivity.this, ResetpasswordActivity.class);
        intent.putExtra("LOGIN_PHONE_NUM", phone);
        intent.putExtra("LOGIN_ACTIVE_CODE", activeCode);
        // Launched through resetLauncher so that the reset screen's result comes back to the
        // callback registered in onCreate.
        resetLauncher.deliver(intent);
    }

    @Override
    public void hideLoading() {
        // The button is greyed and disabled at once, before the countdown's first tick, so it
        // cannot be tapped again in between.
        binding.sendCodeButton.setTextColor(getColor(R.color.color_d9d9d9));
        binding.sendCodeButton.setEnabled(false);
        startCountDown();
        // 发送验证成功
        if (dialog != null) {
            // The old dialog is closed before the field is replaced; otherwise it would stay on
            // screen with nothing left referring to it.
            dialog.dismiss();
        }
        dialog = new ConfirmDialog(context);
        // The dialog field is shared with onResponse. Here a fresh dialog is made so no texts from
        // an earlier response remain, and the isShowing check matches onResponse.
        dialog.setIcon(ContextCompat.getDrawable(this, R.drawable.custom_dialog_icon_smiling_face));
        dialog.setConfirmText(getResources().getString(R.string.verified_success));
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
    public void showData(BaseResponse response) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onResponse(BaseResponse response) {
        // Reuses any existing dialog and overwrites its title, message, confirm text and listener.
        // The isShowing guard avoids calling show on a dialog that is already visible.
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
        }
        dialog.setTitle(getResources().getString(R.string.connection_error));
        // The message text is the one the server returned in the response.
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
    public void onError() {
    }

    @Override
    public void hideProgress() {
        hideProgressBar();
    }

    /**
     * Both branches read the phone and the code first. The send button requires network access,
     * and the next button requires a non-empty code. For example, a blank input only shows the
     * login_verify_code tip and sends nothing. TextUtils.isEmpty does not trim, so an input of
     * spaces passes the check.
     */
    public void onClick(View view) {
        String phone = presenter.getAccountName();
        String activeCode = binding.codeInput.getText().toString();
        if (view == binding.sendCodeButton) {
            if (!ValidationUtils.isNetworkAvailable()) {
                ToastUtils.show(R.string.network_unavailable);
                return;
            }
            presenter.sendVerificationCode(phone);
        } else if (view == binding.nextButton) {
            if (TextUtils.isEmpty(activeCode)) {
                binding.codeTipText.setText(R.string.login_verify_code);
                return;
            }
            presenter.checkVerificationCode(phone, activeCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = ActivitySetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why the launcher is created here in onCreate.
        presenter.attachView(this);
        //点击重置密码,回调
        resetLauncher = ResultHandler.of(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ResultCallback<ActivityResult>() {
                    @Override
                    public void onResult(ActivityResult result) {
                        // Only RESULT_OK is passed on; a cancelled reset leaves this screen open.
                        if (result.getResultCode() == RESULT_OK) {
                            setResult(RESULT_OK); //通知上个界面，这次重置密码后,返回登录
                            finish();
                        }
                    }
                }));
        String phone = presenter.getAccountName();
        // The hint is filled only when an account name exists, and the phone number is shown
        // masked.
        if (!TextUtils.isEmpty(phone)) {
            binding.phoneTipText.setText(getResources().
                    getString(R.string.send_phone_code, ValidationUtils.maskPhoneNumber(phone)));

        }
        // Initial send-button state, the same as the state onFinish restores.
        binding.sendCodeButton.setEnabled(true);
        binding.sendCodeButton.setText(R.string.send_code);
        binding.sendCodeButton.setTextColor(getResources().getColor(R.color.rgb02824F));
        binding.sendCodeButton.setOnClickListener(this::onClick);
        binding.nextButton.setOnClickListener(this::onClick);
    }

    @Override
    protected void onDestroy() {
        // The view is detached first so that presenter callbacks stop reaching this activity. The
        // timer is cancelled so that no tick touches the binding after destroy.
        presenter.detachView();
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        hideProgressBar();
    }
}
