/*
 * Screen that checks a code sent to the account's phone. The presenter supplies the phone number,
 * the subtitle text acts as the send-code control and the action button submits the typed code.
 * The presenter reports back through onCodeSent, showSendCodeError, showVerifyError and
 * onAccountDestroyed. The success and error paths share one confirm dialog. A 60 second countdown
 * keeps the send control disabled after a send, and onDestroy cancels it.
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

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.AppModule2;
import unnamed.ConfirmDialog;
import unnamed.EditDialogBinding;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.SecurityVerificationPresenter;
import unnamed.SecurityVerificationView;
import unnamed.ToastUtils;
import unnamed.ValidationUtils;

public class SecurityVerificationActivity extends RxBaseActivity implements SecurityVerificationView, View.OnClickListener {
    EditDialogBinding binding;
    SecurityVerificationPresenter presenter;
    private ConfirmDialog dialog;
    /**
     * Set by startCountdown and cancelled in onDestroy, so no tick touches the views of a
     * destroyed screen.
     */
    private CountDownTimer countDownTimer;

    private void startCountdown() {
        // Runs for 60000 ms in 1000 ms steps. Each tick shows the whole seconds left and keeps the
        // control disabled, e.g. 42300 ms remaining gives "(42)".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.subtitleText.setEnabled(false);
                binding.subtitleText.setText(String.format(getResources().getString(2131821831),"("+(int)(millisUntilFinished / 1000)+")"));
                binding.subtitleText.setTextColor(getResources().getColor(2131099736));
            }

            @Override
            public void onFinish() {
                // When time runs out the control is enabled again with the same text and color
                // onCreate sets.
                binding.subtitleText.setEnabled(true);
                binding.subtitleText.setText(2131821171);
                binding.subtitleText.setTextColor(getResources().getColor(2131099738));
            }
        }.start();
    }

    @Override
    public void initView() {
        UserDataComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setAppModule(new NetworkModule())
                .setNetworkModule(new AppModule2())
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        showProgressBar(2131821653);
    }

    @Override
    public void initData2() {
        titlebar.setTitle(getResources().getString(2131821934), getResources().getColor(2131099790));
        titlebar.setTitleBackground(getResources().getColor(2131099703));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showVerifyError(BaseResponse response) {
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
        }
        dialog.setTitleText(getResources().getString(2131821136));
        dialog.setMessageText(response.getMsg());
        dialog.setContentText(getResources().getString(2131821755));
        dialog.setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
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
    public void onAccountDestroyed() {
        // Stored login data is cleared before the login screen opens, so that screen starts
        // without the removed account.
        presenter.clearLoginInfo();

        Intent newintent = new Intent();
        // NEW_TASK with CLEAR_TASK empties the current task, so pressing back on the login screen
        // cannot return to screens of the removed account.
        newintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Targets the login screen by a class name string, so renaming that class is not caught at
        // compile time.
        newintent.setClassName(this, "cn.dradaria.care.login.LoginActivity");
        startActivity(newintent);
        finish();

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void onCodeSent() {
        binding.subtitleText.setTextColor(getColor(2131099902));
        // Disabled at once so a second tap cannot request another code before the countdown's
        // first tick.
        binding.subtitleText.setEnabled(false);
        startCountdown();

        if (dialog == null) {
            dialog = new ConfirmDialog(context);
        }
        dialog.setIconDrawable(ContextCompat.getDrawable(this, 2131231142));
        // Title and message are blanked because this shared dialog may still hold the text of an
        // earlier failure.
        dialog.setTitleText("");
        dialog.setMessageText("");
        dialog.setContentText(getResources().getString(2131821926));
        dialog.setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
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
    public void showSendCodeError(BaseResponse response) {
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
        }
        dialog.setTitleText(getResources().getString(2131821136));
        dialog.setMessageText(response.getMsg());
        dialog.setContentText(getResources().getString(2131821755));
        dialog.setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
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
    public void onClick(View v) {
        // The phone and the typed code are read up front for both branches; only the submit branch
        // uses the code.
        String phone = presenter.getPhone();
        String vrid = binding.inputEdit.getText().toString();

        if (v == binding.subtitleText) {
            // Sending needs a network. Without one a toast is shown and no request is made.
            if (!ValidationUtils.isNetworkAvailable()) {
                ToastUtils.showToast(2131821751);
                return;
            }
            presenter.sendVerificationCode(phone);
        } else if (v == binding.actionButton) {
            // An empty code is rejected here by putting a hint into the title text instead of
            // calling the presenter.
            if (TextUtils.isEmpty(vrid)) {
                binding.titleText.setText(2131821260);
                return;
            }

            presenter.checkVerificationCode(phone,vrid);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = EditDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Requires initView's injection to have set the presenter already.
        presenter.attachView(this);
        // Registered in onCreate because androidx accepts result registrations only before the
        // activity starts. A RESULT_OK from the launched screen is passed on, and this screen
        // closes too.
        ResultHandler.of(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
            @Override
            public void onResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }));
        String phone = presenter.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // The footer shows the phone in masked form; with no phone it keeps its layout text.
            binding.footerText.setText(getResources().getString(2131821172, ValidationUtils.maskPhoneNumber(phone)));
        }
        binding.subtitleText.setEnabled(true);
        binding.subtitleText.setText(2131821171);
        binding.subtitleText.setTextColor(getResources().getColor(2131099738));

        binding.subtitleText.setOnClickListener(this::onClick);
        binding.actionButton.setOnClickListener(this::onClick);

    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
        // Null when no code was ever sent, since only startCountdown creates the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        hideProgressBar();
    }
}
