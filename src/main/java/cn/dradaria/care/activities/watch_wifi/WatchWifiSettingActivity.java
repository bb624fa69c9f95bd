/*
 * Form for editing the device's Wi-Fi name and password. onCreate asks the presenter for the
 * current settings, and they come back through onWifiInfoLoaded, which fills the fields and sets
 * the saved baseline. The title bar's right button validates the fields and calls
 * presenter.updateWifi; onWifiSetSuccess shows a toast and closes the screen. Back and the left
 * title button both go through confirmExit, which compares the fields with the baseline to decide
 * whether to ask before leaving. The location icon requests location permission and then opens
 * NearWifiActivity for result, putting the picked SSID into the name field.
 */
package cn.dradaria.care.activities.watch_wifi;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.dradaria.care.base.mvp.BasePresenterActivity;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;

import unnamed.ActivityStack;
import unnamed.ActivityWatchWifiSettingBinding;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.DialogUtils;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.PasswordInputFilter;
import unnamed.PermissionManager;
import unnamed.ToastUtils;
import unnamed.WifiPresenter;
import unnamed.WifiSettingView;

/**
 * 设置设备wifi信息
 */
public class WatchWifiSettingActivity extends BasePresenterActivity<WifiPresenter> implements WifiSettingView, TitlebarView.OnTitlebarClickListener {

    /**
     * Baseline that confirmExit compares against; set by onWifiInfoLoaded and replaced by the
     * field values whenever the right button is tapped.
     */
    String savedSsid = "";// 已保存的(旧ssid)wifi名
    String savedPassword = "";// 已保存的(旧ssid)wifi密码
    EditText ssidEdit, passwordEdit;
    ImageView passwordToggleIcon;
    private ActivityWatchWifiSettingBinding binding;
    private boolean passwordVisible = false;

    /**
     * Installs the password filter, so it must run after passwordEdit is assigned in onCreate. The
     * left button gets its own listener that routes to confirmExit.
     */
    private void setupTitleBar() {
        titlebar.setRightTextResource(true, 2131821881);
        titlebar.setTitleBarClickListener(this);
        titlebar.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });
        InputFilter[] filters = {new PasswordInputFilter(passwordEdit)}; // 设置过滤器
        passwordEdit.setFilters(filters);
    }

    /**
     * An empty SSID closes the screen without saving. Otherwise the screen stays open until the
     * presenter calls onWifiSetSuccess.
     */
    private void saveWifiConfig(String newSsid, String newPassword) {
        if (newSsid == null || newSsid.equals("")) {
            finishPage();
        } else {
            presenter.updateWifi(newSsid, newPassword); // 更新
        }
    }

    private void discardChanges() {
        finishPage(); // 不保存退出
        ActivityStack.remove(this);
    }

    /**
     * The location icon and the password eye both go to passwordShowAble, which picks the action
     * from the view id.
     */
    private void onLocationIconClick(View locationIcon) {
        passwordShowAble(locationIcon);
    }

    private void onPasswordEyeClick(View passwordEye) {
        passwordShowAble(passwordEye);
    }

    /**
     * Leaves without asking when the SSID field is empty, or when both fields match the baseline,
     * with a null saved password treated as "". For example, with "Home"/"12345678" loaded and the
     * password changed to "abcdefgh", the confirm dialog is shown.
     */
    public void confirmExit() {

        String currentSsid = ssidEdit.getText().toString();
        String currentPassword = passwordEdit.getText().toString();
        if (currentSsid == null || currentSsid.equals("")) {
            finishPage(); // WiFi 名为空直接退出
            return;
        }
        if (TextUtils.equals(currentSsid, savedSsid) && TextUtils.equals(currentPassword, savedPassword == null ? "" : savedPassword)) {
            finishPage(); // wifi信息没修改直接退出
            return;
        }

        // The first callback saves the current field values and the second leaves without saving.
        DialogUtils.showConfirmDialog(this, getString(2131821715), getString(2131822165),
                () -> saveWifiConfig(currentSsid, currentPassword),
                () -> discardChanges());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 18 is the request code passed when NearWifiActivity is started from passwordShowAble.
        if (resultCode == RESULT_OK && requestCode == 18) {
            if (data != null) {
                String wifiName = data.getStringExtra("wifi_name");
                if (ssidEdit != null && wifiName != null) {
                    ssidEdit.setText(wifiName);
                    ssidEdit.setSelection(wifiName.length()); // 将光标位置设置到键盘输入的一个字符后面（即最后）
                }
            }
        }
    }

    @Override
    public int getTitleRes() {
        return 2131822086;
    }

    /**
     * The field values become the new baseline before validation, so after this tap confirmExit
     * treats them as unchanged even if validation rejects them. The SSID must not be empty. The
     * password may be empty for an open network, otherwise it needs at least 8 characters: "" and
     * "12345678" pass, "1234567" is rejected.
     */
    @Override
    public void onRightClick() {
        savedSsid = ssidEdit.getText().toString();
        savedPassword = passwordEdit.getText().toString();
        if (savedSsid == null || savedSsid.equals("")) {
            ToastUtils.show(this, "请先输入WiFi名称");
            return;
        }
        // 密码可以为空（开放网络），否则至少8位
        if (savedPassword == null || (!savedPassword.equals("") && savedPassword.length() < 8)) {
            ToastUtils.show(this, "请输入正确的WiFi密码");
            return;
        }
        presenter.updateWifi(savedSsid, savedPassword);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWatchWifiSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ssidEdit = binding.ssidEdit;// WiFi名称
        passwordEdit = binding.passwordEdit;
        passwordToggleIcon = binding.passwordEye;
        // 设置监听器
        binding.locationIcon.setOnClickListener(locationIcon -> onLocationIconClick(locationIcon));
        binding.passwordEye.setOnClickListener(passwordEye -> onPasswordEyeClick(passwordEye));

        WifiComponent.builder().presenterModule(new LifecycleHolder2(this, this)).appComponent(MyApplication.getAppComponent()).networkModule(new NetworkModule()).build().injectWatchWifi(this);
        setupTitleBar();
        // Needs the presenter injected above; the result arrives in onWifiInfoLoaded.
        presenter.loadWifiInfo();
    }

    /**
     * Chooses by view id: the first id toggles the password between visible and hidden and swaps
     * the eye icon; the second requests location permission and opens the network picker.
     */
    public void passwordShowAble(View v) {

        if (v.getId() == 2131297233) {
            EditText passwordEditText = passwordEdit; // passwordEdit是EditText的实例
            if (!passwordVisible) {
                passwordToggleIcon.setImageResource(2131231250);
                // Both input types keep TYPE_CLASS_TEXT and change only the password variation,
                // and the cursor is put back at the end of the text after each switch.
                passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                passwordEditText.setSelection(passwordEditText.getText().toString().length());
                passwordVisible = true;
            } else {
                passwordToggleIcon.setImageResource(2131231249);
                passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                passwordEditText.setSelection(passwordEditText.getText().toString().length());
                passwordVisible = false;
            }
        } else if (v.getId() == 2131297232) {
            PermissionManager permissionManager = new PermissionManager(this);
            permissionManager
                    .request(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    ).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {

                            // On denial a tip dialog is shown; on grant the picker opens with
                            // request code 18, which onActivityResult checks.
                            if (!granted) {
                                DialogUtils.showTipDialog(WatchWifiSettingActivity.this, getString(2131821785));
                            }
                            if (granted) {
                                Intent intent = new Intent(WatchWifiSettingActivity.this, NearWifiActivity.class);
                                startActivityForResult(intent, 18);
                            }
                        }
                    });

        }
    }

    @Override
    public void onWifiSetSuccess() {
        ToastUtils.show(this, "设备WiFi设置成功");
        finishPage();
    }

    /**
     * The baseline keeps the values exactly as given, null included. A field is filled only for a
     * non-null value, so a null password leaves the field empty, which confirmExit treats as
     * matching the baseline.
     */
    @Override
    public void onWifiInfoLoaded(String ssid, String password) {
        savedSsid = ssid;
        savedPassword = password;
        if (ssid != null) {
            ssidEdit.setText(ssid);
        }
        if (password != null) {
            passwordEdit.setText(password);
        }
    }
}
