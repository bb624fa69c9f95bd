/*
 * Screen where the user sets a new password. onCreate reads a phone number and a code from the
 * launching intent, the submit button validates both password fields, and the presenter sends the
 * reset. The presenter answers through onResetSuccess or onResetFailed, and both reuse one confirm
 * dialog. Two eye buttons switch each field between masked and plain text, tracked by two boolean
 * flags.
 */
package cn.dradaria.care.user_data;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.AppModule2;
import unnamed.ConfirmDialog;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResetPasswordView;
import unnamed.ResetpasswordBinding;
import unnamed.ValidationUtils;

public class ResetpasswordActivity extends RxBaseActivity implements ResetPasswordView {
    ResetpasswordBinding binding;
    ResetPasswordPresenter presenter;
    private String phoneNumber;
    private String activeCode;
    /**
     * Created on first use and shared by the success and failure paths. Each path rewrites the
     * title, message, content and listener before showing it, so neither path shows the other's
     * text.
     */
    private ConfirmDialog dialog;

    // 密码可见性状态
    private boolean passwordVisible = false;
    /**
     * False means the field is treated as masked, so the first tap on its eye switches it to plain
     * text.
     */
    private boolean confirmPasswordVisible = false;

    @Override
    public void onResetFailed(BaseResponse response) {
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
        }
        dialog.setTitleText(getResources().getString(2131821136));
        // The message line shows the msg text from the failed response, so the user sees the
        // reason the reply gave.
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
        // The isShowing check skips show when the dialog is already on screen, for example when a
        // second result arrives before the first is dismissed.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void initView() {
        // Builds the injector and fills the presenter field. onCreate calls presenter.attachView,
        // so this injection must already have run by then or that call fails on a null presenter.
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
    public void onResetSuccess() {
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
        }
        dialog.setContentText(getResources().getString(2131821721));
        dialog.setTitleText(getResources().getString(2131822028));
        dialog.setMessageText(getResources().getString(2131821872));
        dialog.setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // Confirm clears the stored user data first, then returns RESULT_OK and closes, so
                // the screen that started this one can react to a finished reset.
                presenter.clearUserData();
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = ResetpasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Attached before the extras check, so even the early finish below leaves a view that
        // onDestroy detaches.
        presenter.attachView(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no phone number or code to send, so the screen closes at once.
        // The return also stops the listeners below from being set up.
        if (bundle == null) {
            finish();
            return;
        }

        // Either key may be missing. The field is then null and is passed as null to the reset
        // call.
        phoneNumber = bundle.getString("LOGIN_PHONE_NUM");
        activeCode = bundle.getString("LOGIN_ACTIVE_CODE");

        // 监听密码输入变化
        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Runs after each edit, so the eye follows the current text: typing "a" shows it and
            // deleting that "a" hides it again. The visibility flag is not reset.
            @Override
            public void afterTextChanged(Editable s) {
                // 如果密码为空，隐藏眼睛按钮
                binding.passwordEye.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
            }
        });

        // 监听确认密码输入变化
        binding.confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // 如果确认密码为空，隐藏眼睛按钮
                binding.confirmPasswordEye.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
            }
        });

        // 设置密码可见性切换点击事件
        binding.passwordEye.setOnClickListener(v -> togglePasswordVisibility(v));
        binding.confirmPasswordEye.setOnClickListener(v -> toggleConfirmPasswordVisibility(v));

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String loginPass = binding.passwordEdit.getText().toString();
                String comfirmPass = binding.confirmPasswordEdit.getText().toString();
                // The first field must be non-empty and pass the shared password rule. Otherwise
                // its tip shows and nothing is sent.
                if (TextUtils.isEmpty(loginPass) || !ValidationUtils.isValidPassword(loginPass)) {
                    binding.passwordTip.setText(getResources().getString(2131820934));
                    return;
                }
                binding.passwordTip.setText("");

                //确认密码为空或与第一个密码不匹配
                if(TextUtils.isEmpty(comfirmPass) || !loginPass.equals(comfirmPass)){
                    // Example: the first field passes and the fields hold "abc123" and "abc124".
                    // They differ here, so only the confirm tip is shown.
                    binding.confirmPasswordTip.setText(getResources().getString(2131821732));
                    return;
                }
                binding.confirmPasswordTip.setText("");
                // Reached only when both checks pass. The phone number and code come from the
                // intent extras read in onCreate.
                presenter.resetPassword(phoneNumber, activeCode, loginPass);

            }
        });

    }

    /**
     * 切换密码可见性
     */
    private void togglePasswordVisibility(View view) {
        Drawable drawable;
        // The flag holds the state before the tap: true means the field shows plain text, so this
        // branch masks it again. The flag is flipped only after the branch.
        if (passwordVisible) {
            // 当前可见，切换为隐藏
            drawable = getResources().getDrawable(2131231003);
            binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            // 当前隐藏，切换为可见
            drawable = getResources().getDrawable(2131230971);
            binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;
        binding.passwordEye.setImageDrawable(drawable);
        
        // 保持光标位置在当前文本的末尾
        if (!TextUtils.isEmpty(binding.passwordEdit.getText().toString())) {
            // Puts the caret just after the last character, e.g. a text of length 8 puts it at
            // index 8. An empty field is skipped.
            binding.passwordEdit.setSelection(binding.passwordEdit.getText().toString().length());
        }
    }

    /**
     * 切换确认密码可见性
     */
    private void toggleConfirmPasswordVisibility(View view) {
        Drawable drawable;
        if (confirmPasswordVisible) {
            // 当前可见，切换为隐藏
            drawable = getResources().getDrawable(2131231003);
            binding.confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            // 当前隐藏，切换为可见
            drawable = getResources().getDrawable(2131230971);
            binding.confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        confirmPasswordVisible = !confirmPasswordVisible;
        binding.confirmPasswordEye.setImageDrawable(drawable);
        
        // 保持光标位置在当前文本的末尾
        if (!TextUtils.isEmpty(binding.confirmPasswordEdit.getText().toString())) {
            binding.confirmPasswordEdit.setSelection(binding.confirmPasswordEdit.getText().toString().length());
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches before the base teardown so the presenter stops calling back into this screen
        // once it is gone.
        presenter.detachView();
        super.onDestroy();
        hideProgressBar();
    }
}
