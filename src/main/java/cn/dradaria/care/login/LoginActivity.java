/*
 * Runs a phone-number sign-in screen that switches between password mode and SMS-code mode, checks
 * the input locally and passes the checked values to an injected presenter. Every button goes
 * through onClick, which drops rapid repeat taps, clears the hint and error text, and copies the
 * three input fields into public fields. submitLogin and the send-code branch then read those
 * fields. Login is only submitted once the agreement checkbox is ticked; otherwise a hint appears.
 * The presenter answers through the view callbacks, which show a shared confirm dialog, start a
 * 60-second resend countdown or toast a failure, and onDestroy detaches the presenter and cancels
 * the timer and dialog.
 */
package cn.dradaria.care.login;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.WebViewActivity;
import com.lk.baselibrary.base.BaseResponse;

import unnamed.ActivityLoginBinding;
import unnamed.ApiEndpoints;
import unnamed.AppUtils;
import unnamed.ChatView;
import unnamed.ConfirmDialog;
import unnamed.LifecycleHolder2;
import unnamed.LoginView;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.ValidationUtils;

public class LoginActivity extends BasePresenterActivity<LoginPresenter> implements ChatView, LoginView {

    /**
     * initViews attaches this to the password input. It shows clearIcon only while that field
     * holds text, so deleting the last character hides the icon again.
     */
    public TextWatcher accountTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            binding.clearIcon.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
        }
    };
    /**
     * False means SMS mode, the starting mode, which initViews sets again. Only changeLoginMode
     * flips it, and submitLogin reads it to choose both its checks and the presenter call.
     */
    public boolean passwordLogin = false;
    /**
     * These three hold snapshots of the inputs, taken at the start of each onClick. submitLogin
     * reads them and nulls whichever of password or smsCode the current mode does not use.
     */
    public String accountNumber;
    public String password;
    public String smsCode;
    /**
     * onAgreementChecked keeps this in step with the checkbox, and onClick only lets a login
     * through while it is true.
     */
    private boolean agreementChecked = false;

    private void goToRetrievePassword() {
        Logs.debugWithTag("LoginActivity", "goToRetrievePassword() --->");
        Intent intent = new Intent(this, SMSCodeReviewActivity.class);
        intent.putExtra("SET_NEW_PASSWORD_TYPE", 4);
        startActivity(intent);
    }

    private CountDownTimer countDownTimer;
    private ActivityLoginBinding binding;
    /**
     * Holds the one confirm dialog shared by onCodeSent and onRequestFailed; onDestroy dismisses
     * it.
     */
    private ConfirmDialog loadingDialog;


    /**
     * False means the password is masked. togglePasswordVisibility flips it after picking the
     * matching icon and transformation.
     */
    private boolean passwordVisible = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logs.debugWithTag("LoginActivity", "onCreate ===");
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_FFFFFF));
        hideTitlebar();
        // The binding must be inflated and set as the content view before initViews and
        // setupAgreementText, because both dereference it.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        setupAgreementText();
        registerLauncher = ResultHandler.of(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback<ActivityResult>() {
            @Override
            public void onResult(ActivityResult result) {
                result.getResultCode();
            }
        }));
        // Builds the dependency graph and injects this activity. attachView on the next line
        // relies on the presenter that this injection supplies, so the two lines must stay in this
        // order.
        LoginComponent.newBuilder().setAppComponent(MyApplication.getAppComponent()).setActivityModule(new LifecycleHolder2(this, this)).setNetworkModule(new NetworkModule()).build().injectLoginActivity(this);
        presenter.attachView(this);
    }

    /**
     * Hides only the agreement hint. onClick clears the separate errorText on its own.
     */
    private void hideErrorViews() {
        binding.hintText.setVisibility(View.INVISIBLE);
        binding.hintDivider.setVisibility(View.INVISIBLE);
    }

    private void setupAgreementText() {
        String agreement = getString(R.string.login_agreement);
        String privacy = getString(R.string.login_privacy);
        String format = getString(R.string.login_agreement_hint, getString(R.string.login_register), agreement, privacy);

        // Finds each link phrase in the formatted sentence; indexOf takes the first match. If a
        // translation leaves a phrase out, indexOf returns -1 and setSpan throws the
        // IndexOutOfBoundsException caught below, so the sentence is never set on agreementText.
        int startIndex = format.indexOf(agreement);
        int privacyIndex = format.indexOf(privacy);
        SpannableString span = new SpannableString(format);
        try {

            // The colour span and the click span share one range, so the same characters are both
            // tinted and tappable.
            span.setSpan(new ForegroundColorSpan(getColor(R.color.color_02A4CC)), startIndex, startIndex + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@NonNull View v) {
                    Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                    intent.putExtra("URL", ApiEndpoints.getAgreementUrl());
                    intent.putExtra("TITLE", getString(R.string.login_agreement));
                    LoginActivity.this.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Turns off the underline that ClickableSpan draws by default, leaving only
                    // the colour to mark the link.
                    ds.setUnderlineText(false);
                }
            }, startIndex, startIndex + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            span.setSpan(new ForegroundColorSpan(getColor(R.color.color_02A4CC)), privacyIndex, privacyIndex + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View v) {
                    Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                    intent.putExtra("URL", ApiEndpoints.getPrivacyPolicyUrl());
                    intent.putExtra("TITLE", getString(R.string.login_privacy));
                    LoginActivity.this.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, privacyIndex, privacyIndex + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.agreementText.setText(span);
            // A transparent highlight hides the tint LinkMovementMethod paints over a touched
            // span.
            binding.agreementText.setHighlightColor(getResources().getColor(android.R.color.transparent));
            // Without this movement method, taps never reach the ClickableSpans.
            binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        }catch (IndexOutOfBoundsException e) {
            Logs.errorWithTag("LoginActivity","IndexOutOfBoundsException e : "+e.getMessage());
        }
        // Tapping the sentence outside the links flips the checkbox. The checkbox listener then
        // updates agreementChecked and hides the hint.
        binding.agreementText.setOnClickListener(this::toggleAgreement);
        binding.agreementCheckBox.setOnCheckedChangeListener(this::onAgreementChecked);
    }

    private void initViews() {
        // Repeats the field's initial value so the SMS panel is shown first and the switch button
        // label matches it.
        passwordLogin = false;
        binding.passwordPanel.setVisibility(View.GONE);
        binding.smsPanel.setVisibility(View.VISIBLE);
        binding.modeSwitchButton.setText(R.string.login_code);
        binding.passwordInput.addTextChangedListener(accountTextWatcher);
        // clearIcon works as the show/hide toggle for the password, not as a clear button.
        binding.clearIcon.setOnClickListener(this::togglePasswordVisibility);
        // All five buttons share onClick, which tells them apart by comparing view identity.
        binding.loginButton.setOnClickListener(this::onClick);
        binding.modeSwitchButton.setOnClickListener(this::onClick);
        binding.registerButton.setOnClickListener(this::onClick);
        binding.forgotPasswordButton.setOnClickListener(this::onClick);
        binding.sendCodeButton.setText(R.string.login_get_code);
        binding.sendCodeButton.setOnClickListener(this::onClick);
    }

    private void toggleAgreement(View v) {
        // setChecked fires onAgreementChecked, so agreementChecked stays in step with the box.
        binding.agreementCheckBox.setChecked(!binding.agreementCheckBox.isChecked());
    }

    private void onAgreementChecked(CompoundButton buttonView, boolean isChecked) {
        agreementChecked = isChecked;
        hideErrorViews();
    }

    /**
     * When the password is visible, it is masked again and the off icon is shown. When it is
     * masked, HideReturnsTransformationMethod shows the plain text with the on icon.
     */
    private void togglePasswordVisibility(View v) {
        Drawable drawable;
        if (passwordVisible) {
            drawable = getResources().getDrawable(R.drawable.ic_visibility_off);
            binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_visibility_on);
            binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        passwordVisible = !passwordVisible;
        binding.clearIcon.setImageDrawable(drawable);

        // Puts the cursor after the last character once the transformation changes. For example,
        // an 8-character password gets its selection set to 8.
        Editable editable = binding.passwordInput.getText();
        if (editable instanceof Spannable) {
            Selection.setSelection(editable, editable.length());
        }
    }

    private void onHintClicked(View v) {
        hideErrorViews();
    }

    private void showErrorMessage(int resId) {
        binding.errorText.setText(resId);
    }

    /**
     * Runs when login is tapped without agreement. The hint fills a format string with the two
     * link phrases, and tapping it hides it again.
     */
    private void showHint() {
        String agreement = getString(R.string.login_agreement);
        String privacy = getString(R.string.login_privacy);
        binding.hintText.setText(String.format(getString(R.string.login_agreement_hint_free), agreement, privacy));
        binding.hintText.setVisibility(View.VISIBLE);
        binding.hintDivider.setVisibility(View.VISIBLE);

        binding.hintText.setOnClickListener(this::onHintClicked);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onAccountBound() {
        showMessage(R.string.account_bind_dev_hint);
    }

    /**
     * Swaps which panel is visible and the switch button's label. The inputs are left as they are,
     * because onClick reads them again on every tap.
     */
    public void changeLoginMode() {
        Logs.debugWithTag("LoginActivity", "changeLoginMode");
        if (passwordLogin) {
            passwordLogin = false;
            binding.passwordPanel.setVisibility(View.GONE);
            binding.smsPanel.setVisibility(View.VISIBLE);
            binding.modeSwitchButton.setText(R.string.login_code);
        } else {
            passwordLogin = true;
            binding.passwordPanel.setVisibility(View.VISIBLE);
            binding.smsPanel.setVisibility(View.GONE);
            binding.modeSwitchButton.setText(R.string.login_mode);
        }
    }


    /**
     * Disables the send button and tints it red; the countdown's onFinish enables it again after
     * 60 seconds.
     */
    @Override
    public void onCodeSent() {
        Logs.debugWithTag("LoginActivity", "fetchSmsCode onSuccess");
        binding.sendCodeButton.setTextColor(getColor(R.color.color_E60012));
        binding.sendCodeButton.setEnabled(false);
        startCountDown();

        // This notice and onRequestFailed share one field. The notice builds a fresh dialog so no
        // earlier title or message carries over, then sets its own icon and listener.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new ConfirmDialog(context);
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.icon_verification_code);
        loadingDialog.setIcon(icon);
        loadingDialog.setButtonText(getResources().getString(R.string.confirm_common));
        loadingDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                loadingDialog.dismiss();
            }

            @Override
            public void cancel() {
            }
        });
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Reuses the shared dialog when there is one, overwriting its title, message, button text and
     * listener with the failure content and the server's message.
     */
    @Override
    public void onRequestFailed(BaseResponse response) {
        if (loadingDialog == null) {
            loadingDialog = new ConfirmDialog(context);
        }
        loadingDialog.setTitle(getResources().getString(R.string.hint_title));
        loadingDialog.setMessage(response.getMsg());
        loadingDialog.setButtonText(getResources().getString(R.string.sure));
        loadingDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                loadingDialog.dismiss();
            }

            @Override
            public void cancel() {
            }
        });
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    /**
     * Checks run in this order: empty account, then phone format on the trimmed value, then the
     * mode's credential (password present and of valid length, or SMS code present), then network.
     * The first failure writes its message to errorText and returns. The presenter receives the
     * trimmed account and the credential exactly as typed.
     */
    public void submitLogin() {
        Logs.debugWithTag("LoginActivity", "login eTAccountNumStr : " + accountNumber);
        if (TextUtils.isEmpty(accountNumber)) {
            showErrorMessage(R.string.account_phone_number_empty_hint);
            return;
        }
        if (!ValidationUtils.isPhoneNumber(accountNumber.trim())) {
            showErrorMessage(R.string.login_hint_account);
            return;
        }

        if (passwordLogin) {
            smsCode = null;
            if (TextUtils.isEmpty(password)) {
                showErrorMessage(R.string.password_hint);
                return;
            }
            if (!ValidationUtils.isPasswordLength(password)) {
                showErrorMessage(R.string.login_hint_password2);
                return;
            }
        } else {
            password = null;
            if (TextUtils.isEmpty(smsCode)) {
                showErrorMessage(R.string.vr_code_hint);
                return;
            }
        }

        if(!ValidationUtils.isNetworkAvailable()){
            showErrorMessage(R.string.account_hint_network_not_available);
            return;
        }

        if (passwordLogin) {
            presenter.loginByPassword(accountNumber.trim(), password);
        } else {
            presenter.loginByVrCode(accountNumber.trim(), smsCode);
        }
    }

    public void startCountDown() {
        Logs.debugWithTag("LoginActivity", " setDownTimer ");
        // 60 000 ms in total, ticking every 1000 ms. onTick receives the remaining milliseconds,
        // for example 42 500 shows "(42)".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division turns the remaining milliseconds into whole seconds, so 999 ms
                // already shows "(0)".
                binding.sendCodeButton.setText(String.format(getResources().getString(R.string.send_vr_code_retry), "(" + millisUntilFinished / 1000 + ")"));
            }

            @Override
            public void onFinish() {
                // Restores the enabled state, the original label and the grey colour that
                // onCodeSent changed.
                binding.sendCodeButton.setEnabled(true);
                binding.sendCodeButton.setText(String.format(getResources().getString(R.string.login_get_code)));
                binding.sendCodeButton.setTextColor(getResources().getColor(R.color.color_C6C4C5));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onLoginFailed(BaseResponse data) {
        ToastUtils.show(data.getMsg());
    }


    /**
     * isFastDoubleClick ends the handler early for taps that come too close together. The snapshot
     * of all three inputs is taken before the branch, so even mode switching and navigation
     * refresh the fields.
     */
    public void onClick(View v) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        hideErrorViews();
        binding.errorText.setText("");
        accountNumber = binding.accountInput.getText().toString();
        password = binding.passwordInput.getText().toString();
        smsCode = binding.smsCodeInput.getText().toString();
        if (v == binding.loginButton) {
            Logs.debugWithTag("LoginActivity", "do mLoginViewModel.login() onClick --->");
            if (agreementChecked) {
                submitLogin();
            }else {
                showHint();
            }
        } else if (v == binding.forgotPasswordButton) {
            goToRetrievePassword();
        } else if (v == binding.registerButton) {
            Intent intent = new Intent(this,LoginRegisterActivity.class);
            // Starts the register screen through the launcher registered in onCreate.
            registerLauncher.deliver(intent);
        } else if (v == binding.modeSwitchButton) {
            changeLoginMode();
        } else if (v == binding.sendCodeButton) {
            // Only an empty account is caught here; the untrimmed value goes straight to
            // sendCaptcha with no format or network check.
            if (TextUtils.isEmpty(accountNumber)) {
                showErrorMessage(R.string.account_phone_number_empty_hint);
            } else {
                presenter.sendCaptcha(accountNumber);
            }
        }
    }

    private ResultHandler<Intent> registerLauncher;

    @Override
    protected void onDestroy() {
        // Detaches the presenter first, so no presenter callback reaches the view during teardown.
        presenter.detachView();
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
        if (loadingDialog != null) loadingDialog.dismiss();
        dismissLoading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // This is called when the Home (Up) button is pressed in the action bar.
            // Finish the current activity and return to the previous one on the stack.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getTitleRes() {
        return R.string.account_mode;
    }

    @Override
    public void onComplete() {

    }

    /**
     * Dismisses the loading indicator and reloads through the base class's loadData.
     */
    @Override
    public void refreshList() {
        dismissLoading();
        loadData();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onRetry() {
        dismissLoading();
    }

    @Override
    public void showLoading3() {

    }


    /**
     * The activity is its own Context for the view interfaces.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
