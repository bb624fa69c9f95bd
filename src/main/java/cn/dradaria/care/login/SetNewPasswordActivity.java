/*
 * Lets the user enter a new password twice after SMS verification and submit it. onCreate reads
 * the phone number, the verified code and a type value from the intent, then injects a
 * ResetPasswordPresenter and attaches itself as its view. On confirm, the type selects the
 * routine: 1 runs createAccount, 4 runs resetPassword, 3 runs setEmptyPassword, and any other
 * value does nothing. The first two routines check both fields locally and, when the checks pass,
 * send the phone, code and password to the presenter. The presenter reports back through
 * showSuccessDialog or showFailureDialog; confirming success returns RESULT_OK to the caller.
 */
package cn.dradaria.care.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;

import unnamed.ActivitySetNewPasswordBinding;
import unnamed.AppUtils;
import unnamed.ConfirmDialog;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.SetPasswordView;
import unnamed.StatusBarUtils;
import unnamed.ValidationUtils;

public class SetNewPasswordActivity extends BasePresenterActivity<ResetPasswordPresenter> implements SetPasswordView, View.OnClickListener {

    private ActivitySetNewPasswordBinding binding;

    /**
     * These flags record whether each field currently shows plain text. Both start hidden and are
     * flipped by the eye toggles.
     */
    private boolean confirmVisible = false;

    /**
     * Filled from the inputs on each confirm click and read by the validation routines.
     */
    public String confirmPassword;

    public String password;

    private boolean passwordVisible = false;

    private String phoneNumber;

    private ConfirmDialog dialog;

    private String activeCode;

    /**
     * Set to 0 when the extra is missing, and 0 matches no branch in onClick.
     */
    private int passwordType;

    /**
     * Each eye toggle is visible only while its field has text; the TextWatchers update this after
     * every edit.
     */
    private void bindListeners() {
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.passwordToggle.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        binding.confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.confirmPasswordToggle.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        binding.passwordToggle.setOnClickListener(v -> togglePasswordVisibility(v));
        binding.confirmPasswordToggle.setOnClickListener(v -> toggleConfirmVisibility(v));

        binding.confirmButton.setOnClickListener(this);
    }

    /**
     * Flips between masked and plain text and swaps the eye icon to match, so passwordVisible
     * always tracks the current mode.
     */
    private void togglePasswordVisibility(View v) {
        Drawable drawable;
        if (passwordVisible) {
            drawable = getResources().getDrawable(R.drawable.mem_eye_invisible);

            binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            drawable = getResources().getDrawable(R.drawable.mem_eye_visible);
            binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;
        binding.passwordToggle.setImageDrawable(drawable);


        // Moves the cursor to the end after the transformation swap, for example to position 8 for
        // an 8-character password. This is skipped when the field is empty.
        if (!TextUtils.isEmpty(binding.passwordInput.getText().toString())) {
            binding.passwordInput.setSelection(binding.passwordInput.getText().toString().length());
        }
    }

    /**
     * Same toggle logic as togglePasswordVisibility, applied to the confirm field with its own
     * flag.
     */
    private void toggleConfirmVisibility(View v) {
        Drawable drawable;
        if (confirmVisible) {
            drawable = getResources().getDrawable(R.drawable.mem_eye_invisible);
            binding.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            drawable = getResources().getDrawable(R.drawable.mem_eye_visible);

            binding.confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        confirmVisible = !confirmVisible;
        binding.confirmPasswordToggle.setImageDrawable(drawable);

        if (!TextUtils.isEmpty(binding.confirmPasswordInput.getText().toString())) {
            binding.confirmPasswordInput.setSelection(binding.confirmPasswordInput.getText().toString().length());
        }
    }

    public void showMessage(int keyCodeRes) {
        binding.errorText.setText(keyCodeRes);
    }

    @Override
    public void showFailureDialog(BaseResponse response) {
        // Reuses any existing dialog and replaces its title, message, button text and listener.
        // Confirming only dismisses it.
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
    public void showErrorToast() {
        showToast(R.string.confirm_network_hint);
    }

    @Override
    public void showSuccessDialog() {
        // Type 1 gets a different message text. Confirming sets RESULT_OK and finishes, and
        // SMSCodeReviewActivity's launcher callback turns that into its own OK finish.
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
        }
        dialog.setButtonText(getResources().getString(R.string.emaill_reset_success));
        dialog.setTitleText(getResources().getString(R.string.password_reset_success));
        if (passwordType == 1) {
            dialog.setMessageText(getResources().getString(R.string.login_success));
        } else {
            dialog.setMessageText(getResources().getString(R.string.password_reset_success_tip));
        }

        dialog.setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void cancel() {

            }
        });
        if (dialog.isShowing() == false) {
            dialog.show();
        }
    }

    /**
     * Checks run in order and stop at the first failure: either field empty, then password format,
     * then a mismatch. confirmPassword is not format-checked on its own, because being equal to a
     * valid password covers it.
     */
    public void createAccount(String phone, String code) {
        Logs.debugWithTag("SetNewPasswordActivity", "enter createAccount ");
        if (TextUtils.isEmpty(this.password) || TextUtils.isEmpty(this.confirmPassword)) {
            showMessage(R.string.reg_new_password_error);
            return;
        }
        if (!ValidationUtils.isValidPassword(this.password)) {
            showMessage(R.string.reg_password_error);
            return;
        }
        if (!this.password.equals(this.confirmPassword)) {
            showMessage(R.string.reg_error_password);
        } else {
            // Sends phone, code and password through the presenter's resetPassword call.
            this.presenter.resetPassword(phone, code, password);
        }
    }

    /**
     * Runs the same checks and the same presenter call as createAccount; onClick reaches it for
     * type 4.
     */
    public void resetPassword(String phone, String code) {
        if (TextUtils.isEmpty(this.password) || TextUtils.isEmpty(this.confirmPassword)) {
            showMessage(R.string.reg_new_password_error);
            return;
        }
        if (!ValidationUtils.isValidPassword(this.password)) {
            showMessage(R.string.reg_password_error);
            return;
        }
        if (!this.password.equals(this.confirmPassword)) {
            showMessage(R.string.reg_error_password);
        } else {
            this.presenter.resetPassword(phone, code, password);
        }
    }

    public void setEmptyPassword(String activeCode) {
        Logs.debugWithTag("SetNewPasswordActivity", "enter userEmptyPasswordSet ");
        if (TextUtils.isEmpty(this.password) || TextUtils.isEmpty(this.confirmPassword)) {
            showMessage(R.string.reg_new_password_error);
            return;
        }
        if (!ValidationUtils.isValidPassword(this.password)) {
            showMessage(R.string.reg_password_error);
            return;
        }
        if (!this.password.equals(this.confirmPassword)) {
            showMessage(R.string.reg_error_password);
            return;
        }
    }

    @Override
    public void onClick(View view) {
        // Returns early when AppUtils.isFastDoubleClick is true, before the message is cleared or
        // any field is read.
        if (AppUtils.isFastDoubleClick())
            return;
        binding.errorText.setText("");
        // The fields are captured here, not in the routines, so each routine reads the values from
        // this click.
        password = binding.passwordInput.getText().toString();
        confirmPassword = binding.confirmPasswordInput.getText().toString();
        if (view == binding.confirmButton) {
            if (passwordType == 1) {
                createAccount(phoneNumber, activeCode);
            } else if (passwordType == 4) {
                resetPassword(phoneNumber, activeCode);
            } else if (passwordType == 3) {
                setEmptyPassword(activeCode);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        hideTitlebar();
        setContentView((binding = ActivitySetNewPasswordBinding.inflate(getLayoutInflater())).getRoot());
        // Listeners are bound before the extras check, so they exist even when the screen then
        // finishes.
        bindListeners();

        Bundle extras;
        // Without extras the screen closes before injection, so the presenter is never bound;
        // onDestroy checks for that case.
        if ((extras = getIntent().getExtras()) == null) {
            finish();
            return;
        }
        phoneNumber = extras.getString("LOGIN_PHONE_NUM");
        activeCode = extras.getString("LOGIN_ACTIVE_CODE");
        // getInt returns 0 when the key is missing.
        passwordType = extras.getInt("SET_NEW_PASSWORD_TYPE");

        // Injection must come before setView, which uses the bound presenter.
        LoginComponent.newBuilder()
                .setAppComponent(MyApplication.getAppComponent())
                .setActivityModule(new LifecycleHolder2(this, this))
                .setNetworkModule(new NetworkModule())
                .build()
                .injectSetPasswordActivity(this);
        presenter.setView(this);
    }

    @Override
    public int getTitleRes() {
        return R.string.login_bind_jump_title;
    }

    @Override
    protected void onDestroy() {
        // The presenter can be unset here when onCreate finished early because the extras were
        // missing.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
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
    public void onError() {

    }
}
