/*
 * Lets the user enter a four-digit shutdown password for a record passed in by the caller, then
 * returns the saved record. onCreate reads the record from the "INTENT_DATA" extra, sets up the
 * digit filter and the show/hide toggle, and fills the field. The title bar's save button checks
 * the text, writes it into that same record and asks the presenter to save it. When the presenter
 * calls onPasswordSaved, the record goes back to the caller with RESULT_OK and the screen closes.
 */
package cn.dradaria.care.activities.turnoff_password;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import unnamed.ToastUtils;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.ShutdownVoData;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.EditTurnOffPasswordBinding;

import java.util.regex.Pattern;


import unnamed.ActivityModule;

public class EditTurnOffPasswordActivity extends RxBaseActivity implements EditTurnOffPasswordView {

    EditTurnOffPasswordPresenter presenter;
    EditTurnOffPasswordBinding binding;
    private boolean passwordVisible = false;
    private ShutdownVoData shutdownData;

    private void togglePasswordVisibility(View v) {
        Drawable iconRes;
        // The branch follows the state before the click. A visible password is masked again with
        // the hide icon; a masked one is shown with the display icon.
        if (passwordVisible) {
            iconRes = getResources().getDrawable(R.drawable.hide_password);
            // 隐藏密码
            binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            iconRes = getResources().getDrawable(R.drawable.display_password);
            // 显示密码
            binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;
        binding.passwordToggle.setImageDrawable(iconRes);
    }


    @Override
    public void showLoading() {
        showProgressBar(R.string.network_loading);
    }
    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onResponse(BaseResponse response) {

    }

    @Override
    public void onPasswordSaved(ShutdownVoData shutdownVoData) {
        Intent intent = new Intent();
        // Uses the same "INTENT_DATA" key that brought the record in, so the caller reads the
        // updated record under it.
        intent.putExtra("INTENT_DATA", shutdownVoData);
        this.setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void initView() {
        DaggerTurnOffPasswordComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initData2() {
        titlebar.setTitleText(getResources().getString(R.string.set_password), getResources().getColor(R.color.colorNormal));
        titlebar.setTitleBackground(getResources().getColor(R.color.window_background));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setRightText(true, getResources().getString(R.string.save));
        titlebar.setRightTextColor(getResources().getColor(R.color.colorNormal));
        titlebar.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strPassword = binding.passwordEdit.getText().toString().trim();
                // After trimming, only exactly four characters pass, and the filter has already
                // limited them to digits. For example, "123" or "12345" shows the hint toast and
                // nothing is sent.
                if(TextUtils.isEmpty(strPassword)||strPassword.length()!=4){
                    ToastUtils.showToast(getString(R.string.input_turnoff_device_password));
                }else{
                    // Changes the record read in onCreate in place, so its other fields go to the
                    // presenter unchanged.
                    shutdownData.setShutdownPwd(strPassword);
                    presenter.savePassword(shutdownData);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = EditTurnOffPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Needs presenter to be injected by initView during super.onCreate; if it is not, this
        // line throws.
        presenter.setView(this);

        Intent intent = getIntent();
        // The caller must supply this extra, because the setText call below reads its password
        // without a null check.
        shutdownData = (ShutdownVoData) intent.getSerializableExtra("INTENT_DATA");
        // 切换密码可见性
        binding.passwordToggle.setOnClickListener(this::togglePasswordVisibility);



        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入文本后的处理
                binding.passwordToggle.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
            }
        });

        // 添加输入监听
        InputFilter filter = new InputFilter() {
            private final Pattern digitsPattern = Pattern.compile("[0-9]*");
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Each inserted chunk is judged as a whole, so pasting "12a" inserts nothing
                // rather than "12". A deletion gives an empty chunk, which the pattern matches, so
                // deleting is allowed.
                String input = source.subSequence(start, end).toString();
                if (!digitsPattern.matcher(input).matches()) {
                    return "";  // 返回空字符串，表示拒绝输入该字符
                }
                return null;  // 返回null表示接受输入
            }
        };
        // Set before setText, so the initial password also goes through this filter.
        binding.passwordEdit.setFilters(new InputFilter[]{ filter});
        binding.passwordEdit.setText(shutdownData.getShutdownPwd());

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view reference that onCreate gave the presenter.
        presenter.setView(null);
    }

}
