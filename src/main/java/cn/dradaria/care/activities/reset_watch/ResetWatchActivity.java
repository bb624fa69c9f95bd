/*
 * Screen where the signed-in user unbinds the current watch by requesting an SMS verification code
 * and then submitting it. Clicks go through onClick, which checks the account and code fields and
 * forwards to the injected presenter; the presenter answers through the ResetWatchView callbacks,
 * and each callback first hides the loading indicator. A successful code request locks the send
 * button behind a 60-second CountDownTimer and shows a success dialog. A successful unbind posts a
 * ChangeBindDeviceEvent on EventBus and opens UnbindSuccessActivity, and a RESULT_OK from that
 * screen finishes this one with RESULT_OK as well.
 */
package cn.dradaria.care.activities.reset_watch;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.unbind_success.UnbindSuccessActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;

import unnamed.ActivityStack;
import unnamed.AppUtils;
import unnamed.ConfirmDialog;
import unnamed.EditInfoBinding;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.ResetWatchView;
import unnamed.ToastUtils;

public class ResetWatchActivity extends BasePresenterActivity<ResetWatchPresenter> implements ResetWatchView {

    private EditInfoBinding binding;
    /**
     * Shared by both captcha callbacks: the failure path creates it once and reuses it, the
     * success path always replaces it; onDestroy dismisses it and clears it.
     */
    private ConfirmDialog dialog;
    /**
     * Kept so onDestroy can cancel the countdown; a new timer is assigned on each successful code
     * request.
     */
    private CountDownTimer countDownTimer;

    /**
     * Receives the result of the UnbindSuccessActivity launched from onResult; only RESULT_OK is
     * passed on to this screen's caller, and any other code leaves this screen open.
     */
    private final ResultHandler<Intent> resultLauncher = registerForResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ResultCallback<ActivityResult>() {
                @Override
                public void onResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Builds the per-screen injector and fills presenter; this must run before initViews,
        // which already calls presenter.getAccountName().
        ResetWatchComponent.builder().setActivityModule(new LifecycleHolder2(this,this))
                .setLifecycleModule(new NetworkModule())
                .setAppComponent(MyApplication.getAppComponent())
                .build().inject(this);
        initViews();
    }

    private void initViews() {
        // Prefills the account with the user's email, or with the phone number when the email is
        // empty.
        binding.nameInput.setText(presenter.getAccountName());
        // Puts the send-code button in its enabled, theme-coloured state; the countdown's onFinish
        // restores this same state.
        binding.messageText.setEnabled(true);
        binding.messageText.setText(getString(R.string.send_sms));
        int color = getColor(R.color.color_orange_theme);
        binding.messageText.setTextColor(color);
        // Both views share onClick, which tells them apart by comparing the view reference.
        binding.messageText.setOnClickListener(this::onClick);
        binding.submitButton.setOnClickListener(this::onClick);
    }

    @Override
    public int getTitleRes() {
        return R.string.bs_reconnect_watch_title;
    }

    @Override
    public void onTimeout() {
        hideLoading();
    }

    /**
     * Called by the presenter's unbind request with type 1; code 0 means success, and any other
     * code (the presenter sends 2 on error) shows msg as a toast and keeps the screen open. Other
     * type values only hide the loading view.
     */
    @Override
    public void onResult(int type, int code, String msg) {
        hideLoading();
        if (code != 0) {
            ToastUtils.showText(msg);
            return;
        }
        if (type == 1) {
            ToastUtils.showTextRes(R.string.reconnect_watch_success);
            // Announces the changed binding to EventBus subscribers before moving to the success
            // screen.
            ChangeBindDeviceEvent event = new ChangeBindDeviceEvent();
            event.setChange(true);
            EventBus.getDefault().post(event);
            Intent intent = new Intent(context, UnbindSuccessActivity.class);
            resultLauncher.deliver(intent);
        }
    }

    /**
     * Shows the server's message in a dialog; the dialog is created once and reused, and show is
     * skipped while it is already visible, so a repeated failure only updates the text.
     */
    @Override
    public void onSendCaptchaFailed(BaseResponse response) {
        hideLoading();
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
        }
        dialog.setTitleText(getResources().getString(R.string.vc_title));
        dialog.setMessageText(response.getMsg());
        dialog.setConfirmText(getResources().getString(R.string.confirm));
        dialog.setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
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

    /**
     * Disables the send button and starts the 60-second countdown before showing the success
     * dialog.
     */
    @Override
    public void onSendCaptchaSuccess() {
        hideLoading();

        binding.messageText.setTextColor(getColor(R.color.color_bg_sms_success));
        binding.messageText.setEnabled(false);
        startCountdownTimer();

        // An earlier dialog, such as a failure dialog, is closed and replaced by a fresh one, so
        // its title and message do not carry over into the success dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new ConfirmDialog(context);
        dialog.setIconDrawable(ContextCompat.getDrawable(this, R.drawable.ic_success));
        dialog.setConfirmText(getResources().getString(R.string.i_see));
        dialog.setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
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
        hideLoading();
    }

    /**
     * A fast second tap is dropped. Sending a code needs only a non-empty account. Submitting
     * needs both the account and the code, and it passes the open_id intent extra with the code,
     * not the typed account.
     */
    public void onClick(View v) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        String name = binding.nameInput.getText().toString();
        // phoneInput holds the typed verification code here.
        String code = binding.phoneInput.getText().toString();
        if (v == binding.messageText) {
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showTextRes(R.string.input_account);
                return;
            }
            showLoading(R.string.loading);
            presenter.sendCaptcha(name);
        } else if (v == binding.submitButton) {
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showTextRes(R.string.input_account);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showTextRes(R.string.input_verification_code);
                return;
            }
            showLoading(R.string.loading);
            String openId = getIntent().getStringExtra("open_id");
            presenter.unbindDevice(openId, code);
        }
    }

    /**
     * Counts down 60 seconds in 1-second ticks. Each tick keeps the button disabled and writes the
     * whole remaining seconds into the send_sms_tag format: 59998 ms left gives 59998 / 1000 = 59,
     * shown as "(59)". onFinish re-enables the button with the plain send_sms text and the theme
     * colour.
     */
    public void startCountdownTimer() {
        Logs.debugWithTag("ResetWatchActivity", " setDownTimer ");
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.messageText.setEnabled(false);
                binding.messageText.setText(String.format(getResources().getString(
                        R.string.send_sms_tag), "(" + (int) (millisUntilFinished / 1000) + ")"));
                int color = getResources().getColor(R.color.color_txt_disabled);
                binding.messageText.setTextColor(color);
            }

            @Override
            public void onFinish() {
                binding.messageText.setEnabled(true);
                binding.messageText.setText(String.format(getResources().getString(R.string.send_sms)));
                int color = getResources().getColor(R.color.color_orange_theme);
                binding.messageText.setTextColor(color);
            }
        };
        countDownTimer.start();

    }

    /**
     * Cancelling the timer stops its ticks from writing to binding after destruction, and
     * dismissing a visible dialog keeps it from outliving the activity's window.
     */
    @Override
    protected void onDestroy() {
        finish();
        ActivityStack.remove(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialog = null;
    }

}
