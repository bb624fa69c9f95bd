/*
 * Shows the edit screen for a device's avatar, name and phone, and hands all data work to
 * DeviceDataPresenter. onCreate inflates the three key-value rows and has DeviceDataComponent
 * inject the presenter. It then sets up the rows and asks the presenter to fill in the stored name
 * and phone. The presenter reads the edited values back through getName, getPhone and getImei, and
 * pushes results back through the show methods. A new avatar comes from the camera or gallery via
 * AvatarPicker, returns through onActivityResult and is passed to the presenter. Saving starts
 * from the title bar's right button or from the exit dialog.
 */
package cn.dradaria.care.activities.device_data;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BasePresenterActivity;
import cn.dradaria.common.utils.Logs;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TitlebarView;

import unnamed.AvatarPicker;
import unnamed.DeviceDataView;
import unnamed.DialogUtils;
import unnamed.KeyValueViewsBinding;
import unnamed.KeyboardUtils;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.PermissionRequester;

/**
 * 设备资料编辑, 可以修改头像、设备名和电话
 */
public class DeviceDataActivity extends BasePresenterActivity<DeviceDataPresenter> implements DeviceDataView, KeyValueView.OnValueClickListener, TitlebarView.OnTitlebarClickListener {

    /**
     * Rows for avatar, name and phone, taken from the binding's first, second and third views in
     * onCreate; onValueClick tells them apart by those view ids.
     */
    KeyValueView avatarView, nameView, phoneView;
    /**
     * Created in onCreate after injection; it is used both to start a pick and to turn the later
     * activity result into a URI.
     */
    private AvatarPicker avatarPicker;
    private KeyValueViewsBinding binding;

    private void pickAvatarFromGallery() {
        avatarPicker.pickFromGallery();
    }

    private void requestPermissionsAndPick() {
        // Camera capture needs both camera and storage write permission; if either is refused, a
        // message dialog names the camera permission and no capture starts.
        new PermissionRequester(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        DialogUtils.showMessageDialog(DeviceDataActivity.this, String.format(getString(R.string.setting_permission_msg), getResources().getString(R.string.setting_permission_camera)));
                        return;
                    }
                    // 需要相机和写入存储权限
                    if (granted) {
                        avatarPicker.captureImage();
                    }

                });
    }

    /**
     * Name and phone are edited in place, with their edit field shown and the plain text value
     * hidden. The phone field takes digits only and is capped at 11 characters, which matches the
     * presenter's rule that a trimmed phone has at least 11.
     */
    private void initViews() {
        titlebar.setRightTextResource(true, R.string.save);
        titlebar.setTitleBarClickListener(this);
        avatarView.setOnValueClickListener(this);
        nameView.setOnValueClickListener(this);
        phoneView.setOnValueClickListener(this);

        phoneView.setHint(getString(R.string.phone_hint));
        nameView.setEtValueVisible(View.VISIBLE);
        nameView.setTvValueVisible(View.INVISIBLE);
        nameView.setHint(getString(R.string.device_name));
        phoneView.setEtValueVisible(View.VISIBLE);
        phoneView.setTvValueVisible(View.INVISIBLE);
        phoneView.getEtView().setInputType(InputType.TYPE_CLASS_NUMBER);
        KeyboardUtils.setMaxLength(phoneView.getEtView(), 11, null);
    }

    private void saveChanges() {
        presenter.saveDevice();
    }

    private void cancelEdit() {
        finishPage();
    }

    @Override
    public void showPhone(String phone) {
        phoneView.setValue(phone);
    }

    @Override
    public void onRightClick() {
        // The keyboard is hidden before saving; saveDevice validates the input first and sends
        // nothing when it is invalid or unchanged.
        KeyboardUtils.hideKeyboard(this);
        presenter.saveDevice();
    }

    @Override
    public void showAvatar(Bitmap bitmap) {
        avatarView.setValueRightDrawable(bitmap);
    }

    @Override
    public void showExitDialog() {
        // OK saves through the presenter, which finishes the page only after a successful upload;
        // the other choice finishes at once and drops the edits.
        DialogUtils.showQuestionDialog(this, getString(R.string.device_data_tip), getString(R.string.ok), this::saveChanges, this::cancelEdit);
    }

    @Override
    public String getImei() {
        // Null when the intent has no such extra; the presenter then uses the user manager's
        // current device.
        return getIntent().getStringExtra("imei");
    }

    @Override
    public String getPhone() {
        return phoneView.getValue();
    }

    @Override
    public String getName() {
        return nameView.getValue();
    }


    @Override
    public void onValueClick(KeyValueView view) {
        // The second row is the name and the third the phone, and both just focus their edit field
        // and open the keyboard; the first row, the avatar, opens a choice dialog.
        if (view.getId() == R.id.secondKeyValueView) {
            nameView.setEtValueFocus(true);
            KeyboardUtils.showKeyboard((Activity) view.getContext());
        } else if (view.getId() == R.id.firstKeyValueView) {
            // Item 0 of the array takes a photo after the permission check and item 1 picks from
            // the gallery; any other index does nothing.
            new MaterialDialog.Builder(this)
                    .items(R.array.setting_devicedata_avatar)
                    .itemsCallback((dialog, itemView, which, text) -> {
                        switch (which) {
                            case 0:
                                requestPermissionsAndPick();
                                break;
                            case 1:
                                pickAvatarFromGallery();
                                break;
                        }
                    }).show();
        } else if (view.getId() == R.id.thirdKeyValueView) {
            phoneView.setEtValueFocus(true);
            KeyboardUtils.showKeyboard((Activity) view.getContext());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result means there is no usable pick, and nothing changes. Only a non-null URI
        // reaches the presenter, which compresses it off the main thread.
        Uri rawAvator = avatarPicker.handleActivityResult(requestCode, resultCode, data);

        if (rawAvator != null) {
            String.valueOf(rawAvator);
            presenter.setAvatarUri(rawAvator);
        }

    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(this);
        // confirmExit is false when edits are pending; it then shows the exit dialog and the back
        // press is swallowed.
        if (presenter.confirmExit()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the rows must be assigned before injection and initViews, and the
        // presenter must be bound before loadUserInfo pushes name and phone into nameView and
        // phoneView.
        binding = KeyValueViewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        avatarView = binding.firstKeyValueView;
        nameView = binding.secondKeyValueView;
        phoneView = binding.thirdKeyValueView;
        // Builds a presenter and binds it to this activity, using a fresh network module and the
        // application's shared component.
        DeviceDataComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .lifecycleHolder(new LifecycleHolder2(this, this))
                .networkModule(new NetworkModule())
                .build().bind(this);
        initViews();
        avatarPicker = new AvatarPicker(this);
        presenter.loadUserInfo();
        Logs.debugWithTag("DeviceDataActivity", "onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logs.debugWithTag("DeviceDataActivity", "onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logs.debugWithTag("DeviceDataActivity", "onResume");
    }

    @Override
    public void showName(String name) {
        nameView.setValue(name);
    }

    @Override
    public int getTitleRes() {
        return R.string.device_data;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLeftClick() {

    }
}
