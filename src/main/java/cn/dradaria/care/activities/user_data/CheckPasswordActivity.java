/*
 * Asks the user to re-enter their password on the account-deletion path. initView injects the
 * presenter through DaggerCheckPasswordComponent. onCreate then attaches this view and wires up
 * three controls: the forgot-password link, the confirm button and the show/hide toggle. Confirm
 * checks the password locally, first for empty input and then for format, and only then passes it
 * to presenter.checkPassword with the presenter's phone number. navigateToDestroyAccount opens the
 * deletion screen and finishes this one.
 */
package cn.dradaria.care.activities.user_data;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.login.SMSCodeReviewActivity;
import cn.dradaria.care.user_data.DestroyAccountActivity;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.AppModule2;
import unnamed.CheckPasswordBinding;
import unnamed.CheckPasswordPresenter;
import unnamed.CheckPasswordView;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ValidationUtils;
import unnamed.ToastUtils;

public class CheckPasswordActivity extends RxBaseActivity implements CheckPasswordView {

    CheckPasswordBinding binding;

    /**
     * Set by CheckPasswordInjector, so it must be non-null by the time onCreate calls attachView.
     */
    CheckPasswordPresenter presenter;

    private String password;

    /**
     * False means the field is masked; togglePasswordVisibility flips it.
     */
    private boolean passwordVisible = false;

    /**
     * Switching to masked shows the open-eye icon, and switching to plain text shows the
     * closed-eye icon. The flag flips after the branch, so the branch tests the old state.
     */
    private void togglePasswordVisibility(View view) {
        Drawable drawable;
        if (passwordVisible) {
            drawable = getResources().getDrawable(R.drawable.icon_eye_open);
            binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_eye_close);
            binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;
        binding.passwordToggle.setImageDrawable(drawable);

        // Keep the cursor at the end of the text
        Editable editable = binding.passwordEdit.getText();
        if (editable instanceof Spannable) {
            Selection.setSelection(editable, editable.length());
        }
    }

    @Override
    public void initView() {
        // Builds a fresh component and injects a new presenter into this activity; the network
        // module is accepted but not used by the builder.
        DaggerCheckPasswordComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .networkModule(new NetworkModule())
                .appModule(new AppModule2())
                .build()
                .inject(this);
    }

    @Override
    public void onRetry() {
        // A retry only shows the default loading view.
        showDefaultLoading();
    }

    @Override
    public void initData2() {
        // Title bar setup matching the other account-deletion screens; the left image closes the
        // screen.
        titlebar.setTitleWithColor(getResources().getString(R.string.mine_destroy_account_title),
                getResources().getColor(R.color.c_text_title));
        titlebar.setTitleBackground(getResources().getColor(R.color.c_card_bg));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setColor(R.color.c_status_bar);
    }

    @Override
    public void navigateToDestroyAccount() {
        Intent intent = new Intent(this, DestroyAccountActivity.class);
        startActivity(intent);
        // Finishing removes the password screen from the back stack once deletion is reached.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = CheckPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Relies on initView having injected the presenter already, or this line throws
        // NullPointerException.
        presenter.attachView(this);
        binding.forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CheckPasswordActivity.this, SMSCodeReviewActivity.class);
                // Opens the SMS code screen with mode 4 and the phone number under INTENT_DATA.
                intent.putExtra("SET_NEW_PASSWORD_TYPE", 4);
                intent.putExtra("INTENT_DATA", presenter.getPhoneNumber());
                startActivity(intent);
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The password is read at click time and stored in the field.
                password = binding.passwordEdit.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(R.string.login_password_is_empty);
                    return;
                } else if (!ValidationUtils.isValidPassword(password)) {
                    ToastUtils.show(R.string.password_format);
                    return;
                }
                // The phone number is fetched again on each confirm rather than cached.
                String mPhoneNumber = presenter.getPhoneNumber();
                presenter.checkPassword(mPhoneNumber, password);
            }
        });


        String mPhoneNumber = presenter.getPhoneNumber();
        // The tip line is filled only when a phone number exists, and the number is masked first.
        if (!TextUtils.isEmpty(mPhoneNumber)) {
            binding.phoneTipText.setText(getResources().getString(R.string.mine_check_code_tip, ValidationUtils.maskPhoneNumber(mPhoneNumber)));
        }
        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The eye toggle is shown only while the field holds text.
                binding.passwordToggle.setVisibility(editable.toString().isEmpty() ? View.GONE : View.VISIBLE);
            }
        });

        binding.passwordToggle.setOnClickListener(this::togglePasswordVisibility);
    }

    @Override
    public void onResponse(BaseResponse response) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where injection never assigned a presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        hideProgressBar();
    }

    @Override
    public void releaseResources() {
        hideProgressBar();
    }
}
