/*
 * A screen with four buttons that sends the user on to a QR code screen, to login, to a password
 * step or to a help page. onCreate inflates the view binding, registers this activity as the one
 * click listener for all four buttons and reads open_id from the launch intent. onClick tells the
 * buttons apart by comparing the clicked view with the binding's fields. Back closes every
 * activity in ActivityStack, not just this one.
 */
package cn.dradaria.care.activities.bank_main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.activities.bind_help.BindHelpActivity;
import cn.dradaria.care.activities.qr_code.QrCodeActivity;
import cn.dradaria.care.activities.user_data.CheckPasswordActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.care.login.LoginActivity;
import cn.dradaria.care.user_data.SecurityVerificationActivity;

import unnamed.ActivityBankMainBinding;
import unnamed.ActivityStack;
import unnamed.AppUtils;
import unnamed.LifecycleAware;
import unnamed.StatusBarUtils;

public class BankMainActivity extends BasePresenterActivity<LifecycleAware>
        implements View.OnClickListener {
    private ActivityBankMainBinding binding;
    private String openId;

    @Override
    public void onBackPressed() {
        ActivityStack.finishAll();
    }

    @Override
    public int getTitleRes() {
        return 2131820902;
    }

    @Override
    public void onClick(View view) {
        // Drops a click that AppUtils.isFastDoubleClick reports as too quick, so a double tap does
        // not open the next screen twice.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }

        if (view == binding.qrCodeButton) {
            Intent intent = new Intent();
            // Forwards open_id together with a from_bank flag; open_id is null if the launching
            // intent carried none.
            intent.putExtra("open_id", openId);
            intent.putExtra("from_bank", true);
            intent.setClass(BankMainActivity.this, QrCodeActivity.class);
            startActivity(intent);
            finish();
        } else if (view == binding.loginButton) {
            Intent intent = new Intent();
            intent.setClass(BankMainActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else if (view == binding.passwordButton) {
            // AppUtils.isAvailable() decides which password screen opens. Either way this screen
            // then finishes, unlike the help branch, which keeps it on the stack.
            if (AppUtils.isAvailable()) {
                startActivity(new Intent(BankMainActivity.this, CheckPasswordActivity.class));
            } else {
                startActivity(new Intent(BankMainActivity.this, SecurityVerificationActivity.class));
            }
            finish();
        } else if (view == binding.helpButton) {
            startActivity(new Intent(BankMainActivity.this, BindHelpActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, getColor(2131099723));
        initPresenter();
        binding = ActivityBankMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.qrCodeButton.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.passwordButton.setOnClickListener(this);
        binding.helpButton.setOnClickListener(this);
        openId = getIntent().getStringExtra("open_id");
    }
}
