/*
 * Drives a password reset screen where the user enters a phone number, a verify code, a device
 * IMEI and a new password twice, and the screen then sends a reset request. onCreate binds the
 * views and installs text watchers whose updateButtonStates call arms or disarms the next and
 * submit buttons as fields fill. initView injects apiService through a Dagger component, and
 * initData2 loads the saved region and country code. A 15-character IMEI, typed or returned by the
 * QR scanner through onActivityResult, starts a device lookup, and a picked region replaces
 * countryCode, which resetPassword sends with the trimmed phone and code. The changePassword extra
 * picks the title and what happens after a successful reset.
 */
package cn.dradaria.care.function.fogetpassword;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.care.R;
import cn.dradaria.care.response.DeviceResponse;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.TitlebarView;

import java.util.concurrent.TimeUnit;

import unnamed.ApiService;
import unnamed.ForgetPasswordBinding;
import unnamed.RxSchedulers;
import unnamed.AppPackageProvider;
import unnamed.ValidationUtils;
import unnamed.PreferenceStore;
import unnamed.ResponseObserver2;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class ForgetPasswordActivity extends RxBaseActivity implements View.OnClickListener {
    private ForgetPasswordBinding binding;
    private PreferenceStore preferences;
    /**
     * Set by ForgetPasswordInjector when initView runs; the device lookup and the reset request
     * both dereference it, so they need injection to have happened first.
     */
    ApiService apiService;
    UserManager accountStore;
    LinearLayout pickerLayout;
    LinearLayout formLayout;
    TextView addressText;
    TextView countryCodeText;
    EditText phoneInput;
    ImageView clearPhoneButton;
    EditText imeiInput;
    EditText extraInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    TextView tipText;
    FilletButton nextButton;
    FilletButton submitButton;
    View dividerView;
    /**
     * Dialing code sent with the reset request; initData2 loads it from preferences (default 86)
     * and the address picker result in onActivityResult replaces it.
     */
    private int countryCode;
    /**
     * Read from the launching intent in onCreate; true changes the title, hides the divider and,
     * after a successful reset, sends the user to the login screen instead of just closing.
     */
    private boolean changePassword;
    EditText verifyCodeInput;

    /**
     * Shared watcher for fields that matter only to button state; it re-evaluates both buttons on
     * every edit.
     */
    private class ButtonStateWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateButtonStates();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }

    /**
     * Runs from the next button; only the first failing check is toasted, so an invalid phone
     * hides an empty-code message, and the method returns without further action in either case.
     */
    private void validateInputs() {
        String phoneNumber = phoneInput.getText().toString();
        String verifyCode = verifyCodeInput.getText().toString();

        boolean isPhoneValid = ValidationUtils.isPhoneNumber(phoneNumber);
        boolean isCodeEmpty = TextUtils.isEmpty(verifyCode);

        if (!isPhoneValid) {
            showToast("请输入正确的手机号码");
            return;
        }

        if (isCodeEmpty) {
            showToast("验证码不能为空");
            return;
        }
    }

    /**
     * Queries the device by IMEI and, when the reply names a nonzero vendor, requests an auth code
     * for that vendor and the same IMEI.
     */
    private void lookupDevice(final String imei) {
        this.apiService.getDeviceInfo(imei)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .retry(2L)
                .subscribe(new ResponseObserver2<DeviceResponse>() {
                    @Override
                    public void onFailure(DeviceResponse error) {
                        ToastUtils.show("设备查询失败");
                    }

                    @Override
                    public void onSuccess(DeviceResponse response) {
                        if (response.getVendor() != 0) {
                            // This second request observes on the io scheduler, so its callbacks
                            // run off the main thread and must not touch views.
                            ForgetPasswordActivity.this.apiService.getAuthCode(response.getVendor(), imei)
                                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                    .timeout(10L, TimeUnit.SECONDS)
                                    .retry(2L)
                                    .subscribe(new ResponseObserver2<BaseResponse>() {
                                        @Override
                                        public void onFailure(BaseResponse error) {
                                        }

                                        @Override
                                        public void onNext(BaseResponse response) {
                                        }
                                    });
                        }
                    }
                });
    }


    /**
     * Arms a button by making this activity its click listener with the active color pair, and
     * disarms it by clearing the listener and using one color for both states. Next needs a
     * non-blank phone; submit needs both password fields non-blank after trimming, so a value of
     * two spaces counts as empty.
     */
    private void updateButtonStates() {
        String phoneText = phoneInput.getText().toString().trim();
        String deviceId = imeiInput.getText().toString().trim();
        String password1 = newPasswordInput.getText().toString().trim();
        String password2 = confirmPasswordInput.getText().toString().trim();

        if (!TextUtils.isEmpty(phoneText)) {
            nextButton.setOnClickListener(this);
            nextButton.setColors(2131099652, 2131099653);
            nextButton.refresh();
        } else {
            nextButton.setOnClickListener(null);
            nextButton.setColors(2131099653, 2131099653);
            nextButton.refresh();
        }

        boolean passwordsEmpty = TextUtils.isEmpty(password1) || TextUtils.isEmpty(password2);
        if (!passwordsEmpty) {
            submitButton.setOnClickListener(this);
            submitButton.setColors(2131099652, 2131099653);
            submitButton.refresh();
        } else {
            submitButton.setOnClickListener(null);
            submitButton.setColors(2131099653, 2131099653);
            submitButton.refresh();
        }
    }

    private void onClearClick(View v) {
        clearPhoneInput();
    }

    private void onScanClick(View v) {
        openQrScanner();
    }

    private void onResetClick(View v) {
        submitReset();
    }

    private void onCheckPhoneClick(View v) {
        checkPhone();
    }

    private void onAddressClick(View v) {
        openAddressPicker();
    }

    /**
     * Checks run in order: empty first password, then a length from 8 to 16 characters inclusive
     * (7 is rejected, 16 accepted), then equality with the confirmation; only the first failure is
     * toasted. Passwords are used untrimmed here, although updateButtonStates trims them.
     */
    private void resetPassword() {
        String deviceId = imeiInput.getText().toString();
        String password1 = newPasswordInput.getText().toString();
        String password2 = confirmPasswordInput.getText().toString();

        if (TextUtils.isEmpty(password1)) {
            ToastUtils.show("请输入密码");
        } else if (password1.length() < 8 || password1.length() > 16) {
            ToastUtils.show("请输入8-16位密码");
        } else if (!password1.equals(password2)) {
            ToastUtils.show("确认密码错误");
        } else {
            // Sends countryCode, the new password and the trimmed phone and verify code, with the
            // same 10-second timeout and at most three attempts as the device lookup.
            this.apiService
                    .resetPassword(this.countryCode, password1, phoneInput.getText().toString().trim(), verifyCodeInput.getText().toString().trim())
                    .compose(bindToLifecycle())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .timeout(10L, TimeUnit.SECONDS)
                    .observeOn(RxSchedulers.mainThread())
                    .retry(2L)
                    .subscribe(new ResponseObserver2<BaseResponse>() {
                        @Override
                        public void onFailure(BaseResponse error) {
                            ToastUtils.show(error.getMsg());
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            // A plain reset only closes the screen; change-password mode also
                            // removes the stored "account" entry and opens the login activity
                            // resolved from this app's package name.
                            if (!ForgetPasswordActivity.this.changePassword) {
                                ToastUtils.show("重置成功");
                                ForgetPasswordActivity.this.finish();
                            } else {
                                ToastUtils.show(2131821519);
                                PreferenceStore.remove("account");
                                Intent intent = new Intent();
                                intent.setClassName(ForgetPasswordActivity.this.getPackageName(),
                                        ForgetPasswordActivity.this.getPackageName() + ".login.LoginActivity");
                                // NEW_TASK together with CLEAR_TASK drops every activity in the
                                // current task, so back from the login screen cannot return here.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addCategory("android.intent.category.DEFAULT");
                                ForgetPasswordActivity.this.startActivity(intent);
                                ForgetPasswordActivity.this.finish();
                            }
                        }
                    });
        }
    }

    private void addTextWatchers() {
        this.imeiInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A complete 15-digit IMEI triggers the device lookup
                if (s.length() == 15) {
                    // The length test passes whenever the text becomes exactly 15 characters,
                    // whether by typing the last digit, deleting back from 16, or a scanner
                    // result, so the same IMEI can be looked up more than once.
                    ForgetPasswordActivity.this.lookupDevice(s.toString());
                }
                ForgetPasswordActivity.this.updateButtonStates();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so whitespace-only input hides the clear button just like empty input.
                String phone = ForgetPasswordActivity.this.phoneInput.getText().toString().trim();
                ForgetPasswordActivity.this.clearPhoneButton.setVisibility(phone.length() == 0 ? View.GONE : View.VISIBLE);
                ForgetPasswordActivity.this.updateButtonStates();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.extraInput.addTextChangedListener(new ButtonStateWatcher());
        this.newPasswordInput.addTextChangedListener(new ButtonStateWatcher());
        this.confirmPasswordInput.addTextChangedListener(new ButtonStateWatcher());

        // Sets the initial button state; this replaces the submit button's click listener set in
        // onCreate with this activity or with null.
        updateButtonStates();
    }

    @Override
    public void initView() {
        // Builds a fresh component on each call, so the single ApiService that DoubleCheck keeps
        // is shared only within this activity's component.
        ForgetPasswordComponentFactory.newBuilder()
                .setAppDependency(MyApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void initData2() {
        // Relies on changePassword and the view fields that onCreate assigns; before those
        // assignments they are false and null.
        this.preferences = PreferenceStore.getInstance(this);
        if (this.changePassword) {
            this.titlebar.setTitle(2131821518);
            // tipText is hidden in both modes; only change-password mode also hides the divider.
            this.tipText.setVisibility(View.GONE);
            this.dividerView.setVisibility(View.GONE);
        } else {
            this.titlebar.setTitle(2131821542);
            this.tipText.setVisibility(View.GONE);
        }

        this.titlebar.setTitleBarClickListener(new TitlebarView.OnTitlebarClickListener() {
            @Override
            public void onLeftClick() {
                // Mirrors onBackPressed: close when the form is showing, otherwise bring the form
                // back and hide the picker layout.
                if (ForgetPasswordActivity.this.formLayout.getVisibility() == View.VISIBLE) {
                    ForgetPasswordActivity.this.finish();
                } else {
                    ForgetPasswordActivity.this.formLayout.setVisibility(View.VISIBLE);
                    ForgetPasswordActivity.this.pickerLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onRightClick() {
            }
        });

        String address = this.preferences.getString2("address", "中国");
        String code = this.preferences.getString2("country_code", "86");
        // parseInt throws NumberFormatException when the stored code is not a plain integer; the
        // default "86" gives countryCode 86 and the label "+86".
        this.countryCode = Integer.parseInt(code);
        this.addressText.setText(address);
        this.countryCodeText.setText("+" + code);
    }

    /**
     * Request code 10110 routes the picked address and dialing code back through onActivityResult.
     */
    public void openAddressPicker() {
        Intent intent = new Intent();
        intent.setClassName(AppPackageProvider.get(this).getPackage(), "cn.dradaria.care.activities.import_address.ChoiceAddressActivity");
        intent.putExtra("GETADDRESS", true);
        startActivityForResult(intent, 10110);
    }

    void clearPhoneInput() {
        phoneInput.setText("");
        clearPhoneButton.setVisibility(View.GONE);
    }

    public void checkPhone() {
        String phone = phoneInput.getText().toString();

        if (!ValidationUtils.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号码");
        }
    }

    void submitReset() {
        resetPassword();
    }

    /**
     * Request code 10010; the returned IMEI is written to imeiInput, whose watcher starts the
     * device lookup when it is 15 characters long.
     */
    void openQrScanner() {
        Intent intent = new Intent();
        intent.setClassName(AppPackageProvider.get(this).getPackage(), "cn.dradaria.care.activities.qr_code.QrCodeActivity");
        intent.putExtra("GETIMEI", true);
        startActivityForResult(intent, 10010);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10010) {
            if (resultCode == RESULT_OK) {
                String imei = data.getStringExtra("imei");
                this.imeiInput.setText(imei);
            }
        } else if (requestCode == 10110) {
            // This branch checks only that data is present, not resultCode, and expects an
            // "address" extra and a numeric "phone" extra; for example "44" sets countryCode to 44
            // and shows "+44".
            if (data != null) {
                String address = data.getStringExtra("address");
                String areaCode = data.getStringExtra("phone");

                this.countryCode = Integer.parseInt(areaCode);
                this.addressText.setText(address);
                this.countryCodeText.setText("+" + areaCode);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (formLayout.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            formLayout.setVisibility(View.VISIBLE);
            // INVISIBLE hides the picker but keeps its space in the layout.
            pickerLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives clicks only while updateButtonStates has armed a button: next runs validateInputs
     * and submit runs the reset.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_next:
                validateInputs();
                break;

            case R.id.btn_submit:
                submitReset();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false, the plain forgotten-password mode, when the extra is absent.
        this.changePassword = getIntent().getBooleanExtra("changePassword", false);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(2131100497));
        // Asks the system to draw dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Every view field comes from this one binding, and setContentView below shows its root,
        // so the fields refer to the views on screen.
        this.binding = ForgetPasswordBinding.inflate(getLayoutInflater());
        this.pickerLayout = this.binding.pickerLayout;
        this.formLayout = this.binding.formLayout;
        this.addressText = this.binding.addressText;
        this.countryCodeText = this.binding.countryCodeText;
        this.phoneInput = this.binding.phoneInput;
        this.clearPhoneButton = this.binding.clearPhoneButton;
        this.imeiInput = this.binding.imeiInput;
        EditText unusedInput = this.binding.unusedInput;
        this.extraInput = this.binding.extraInput;
        this.newPasswordInput = this.binding.newPasswordInput;
        this.confirmPasswordInput = this.binding.confirmPasswordInput;
        this.tipText = this.binding.tipText;
        this.nextButton = this.binding.nextButton;
        this.submitButton = this.binding.submitButton;
        this.dividerView = this.binding.dividerView;
        TextView checkPhoneText = this.binding.checkPhoneButton;
        this.verifyCodeInput = this.binding.verifyCodeInput;

        ForgetPasswordActivity activity = this;
        this.binding.clearPhoneButton.setOnClickListener((v) -> activity.onClearClick(v));
        binding.scanButton.setOnClickListener((v) -> activity.onScanClick(v));
        binding.submitButton.setOnClickListener((v) -> activity.onResetClick(v));
        this.binding.checkPhoneButton.setOnClickListener((v) -> activity.onCheckPhoneClick(v));
        this.binding.addressText.setOnClickListener((v) -> activity.onAddressClick(v));

        setContentView(binding.getRoot());

        // Must run after the fields above are assigned, because it calls updateButtonStates, which
        // reads the inputs and buttons.
        this.addTextWatchers();
        this.titlebar.setColor(2131100497);
        this.titlebar.setTitleColor(2131099751);
        this.titlebar.setLeftBtnImage(2131231134);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
