/*
 * Sends an SMS code to a phone number, checks the code the user types and, on success, opens the
 * new-password screen. onCreate inflates the layout, registers a result launcher, injects a
 * RegisterPresenter2 and attaches itself as the presenter's view, then reads the intent extras. A
 * click on hintView requests a code; a click on actionButton validates the input and asks the
 * presenter to check the code. The presenter answers through view callbacks: a sent dialog with a
 * 60-second countdown, a failure dialog, or a move to SetNewPasswordActivity. When that screen
 * returns OK, this screen also closes with OK.
 */
package cn.dradaria.care.login;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;

import unnamed.ConfirmDialog;
import unnamed.ItemEditBinding;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.SmsCodeView;
import unnamed.StatusBarUtils;
import unnamed.ValidationUtils;

public class SMSCodeReviewActivity extends BasePresenterActivity<RegisterPresenter2> implements SmsCodeView, View.OnClickListener {

    /**
     * Holds the last code typed. It is refreshed from secondInputView on every click and forwarded
     * to the next screen.
     */
    public String activeCode;
    private ItemEditBinding binding;

    private CountDownTimer countDownTimer;

    /**
     * Read from SET_NEW_PASSWORD_TYPE and passed unchanged to SetNewPasswordActivity, which picks
     * its action from it. It is 0 when the extra is absent.
     */
    private int passwordType;

    private String phoneNumber;

    private ConfirmDialog dialog;

    private ResultHandler<Intent> registerLauncher;

    /**
     * When the caller supplied a phone number, the field is filled and locked; otherwise only a
     * hint is shown. In both cases the code button is put back in its enabled idle state.
     */
    private void resetViews() {
        if (TextUtils.isEmpty(phoneNumber)) {
            binding.inputView.setHint(getString(R.string.enter_phone_num));
        } else {
            binding.inputView.setText(phoneNumber);
            binding.inputView.setEnabled(false);
        }

        binding.hintView.setEnabled(true);
        binding.hintView.setText(R.string.get_sms_verf_code);
        binding.hintView.setTextColor(getResources().getColor(R.color.text_hint_color));
    }

    private void initViews() {
        Bundle bundle;
        // Without extras there is no type or number to work with, so the screen closes. This runs
        // after injection, so the presenter is already bound.
        if ((bundle = getIntent().getExtras()) == null) {
            finish();
            return;
        }
        passwordType = bundle.getInt("SET_NEW_PASSWORD_TYPE");
        phoneNumber = bundle.getString("INTENT_DATA");
        resetViews();
        binding.hintView.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
    }

    /**
     * Cancelling any running timer first stops two timers from writing to hintView at once when a
     * code is requested again.
     */
    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs 60 s in total and ticks every second. The button stays disabled while it runs and
        // is re-enabled in onFinish.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                binding.hintView.setEnabled(true);
                binding.hintView.setText(R.string.get_sms_verf_code);
                binding.hintView.setTextColor(getResources().getColor(R.color.text_hint_color));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                binding.hintView.setEnabled(false);
                // Remaining seconds come from integer division, so 59,400 ms left shows as (59).
                binding.hintView.setText(String.format(getResources().getString(R.string.get_sms_verf_code_countdown), "(" + (int) (millisUntilFinished / 1000) + ")"));
                binding.hintView.setTextColor(getResources().getColor(R.color.text_hint_color_selected2));
            }
        };
        countDownTimer.start();
    }

    public void showMessage(int msgRes) {
        binding.titleView.setText(msgRes);
    }

    @Override
    public void showErrorToast() {
        showToast(R.string.confirm_network_hint);
    }

    /**
     * Called from onClick right after phoneNumber and activeCode are refreshed, so phone and
     * phoneNumber hold the same value there. The checks stop at the first failure: an empty
     * number, a malformed number, then an empty code.
     */
    public void verifyCode(String phone, int type) {
        if (TextUtils.isEmpty(phone)) {
            showMessage(R.string.login_code_error);
            return;
        }
        if (!ValidationUtils.isPhoneNumber(phone)) {
            showMessage(R.string.login_code_error);
            return;
        }
        if (TextUtils.isEmpty(activeCode)) {
            showMessage(R.string.empty_code_error);
            return;
        }
        this.presenter.checkVrCode(phoneNumber, activeCode);
    }

    @Override
    public void navigateToSetPassword() {
        // These extra keys match the ones SetNewPasswordActivity reads in onCreate. Launching
        // through registerLauncher routes its result back to the callback registered in onCreate.
        Intent intent = new Intent(this, SetNewPasswordActivity.class);
        intent.putExtra("LOGIN_PHONE_NUM", phoneNumber);
        intent.putExtra("LOGIN_ACTIVE_CODE", activeCode);
        intent.putExtra("SET_NEW_PASSWORD_TYPE", passwordType);
        registerLauncher.deliver(intent);
    }

    /**
     * Runs after a code was sent. It locks the button and starts the countdown before the dialog
     * appears. A fresh dialog instance is used each time, and any dialog still visible is
     * dismissed first.
     */
    @Override
    public void showCodeSentDialog() {
        binding.hintView.setTextColor(getColor(R.color.warring_color));
        binding.hintView.setEnabled(false);
        startCountdown();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new ConfirmDialog(context);
        dialog.setIconDrawable(ContextCompat.getDrawable(this, R.drawable.dialog_vip_success));
        dialog.setButtonText(getResources().getString(R.string.get_sms_verf_code_success));
        dialog.setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void cancel() {

            }
        });

        if (dialog.isShowing() == false) {
            dialog.show();
        }
    }

    @Override
    public void showFailureDialog(BaseResponse response) {
        // Reuses the current dialog when one exists and overwrites its title, message, button text
        // and listener. The message text comes straight from the response.
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
        }
        dialog.setTitleText(getResources().getString(R.string.acount_error));
        dialog.setMessageText(response.getMsg());
        dialog.setButtonText(getResources().getString(R.string.button_ok));
        dialog.setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void cancel() {

            }
        });
        if (dialog.isShowing() == false) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Both inputs are read on every click, before the branch, and the old message is cleared,
        // so validation always sees the current field contents.
        phoneNumber = binding.inputView.getText().toString();
        activeCode = binding.secondInputView.getText().toString();
        binding.titleView.setText("");
        if (v == binding.hintView) {
            if (TextUtils.isEmpty(phoneNumber)) {
                showMessage(R.string.enter_phone_num);
                return;
            } else if (!ValidationUtils.isPhoneNumber(phoneNumber)) {
                showMessage(R.string.login_code_error);
                return;
            }
            // The number checks come before the network check, so an invalid number is reported
            // even when offline.
            if (!ValidationUtils.isNetworkAvailable()) {
                showMessage(R.string.reg_network_error);
                return;
            }
            this.presenter.sendCaptcha(phoneNumber);
        } else if (v == binding.actionButton) {
            verifyCode(phoneNumber, passwordType);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logs.debugWithTag("SMSCodeReviewActivity", "onCreate() ===");
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        this.hideTitlebar();

        setContentView((binding = ItemEditBinding.inflate(getLayoutInflater())).getRoot());

        // Registered in onCreate, before the activity starts. An OK result from the password
        // screen closes this one with OK; any other result leaves it open.
        registerLauncher = ResultHandler.of(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
            @Override
            public void onResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    SMSCodeReviewActivity.this.setResult(RESULT_OK);
                    finish();
                }
            }
        }));

        // Builds a new component for each activity instance. Injection must run before
        // presenter.setView, which needs the bound presenter.
        LoginComponent.newBuilder()
                .setAppComponent(MyApplication.getAppComponent())
                .setActivityModule(new LifecycleHolder2(this, this))
                .setNetworkModule(new NetworkModule())
                .build()
                .injectSmsReviewActivity(this);
        presenter.setView(this);

        initViews();
    }

    @Override
    public int getTitleRes() {
        return R.string.good_friends;
    }

    @Override
    protected void onDestroy() {
        // Detaching first stops presenter callbacks into this view. The timer is cancelled so its
        // callbacks stop updating hintView after destruction.
        presenter.detachView();
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dismissLoading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDialogHidden() {

    }

    @Override
    public void onRetry() {
        dismissLoading();
    }

    @Override
    public void onSuccess(BaseResponse result) {

    }

    @Override
    public void onError() {

    }
}
