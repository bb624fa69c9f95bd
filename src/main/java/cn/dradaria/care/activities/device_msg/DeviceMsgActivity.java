/*
 * Shows one device's details and settings and turns taps into presenter calls or navigation.
 * onCreate inflates the layout and registers click handlers. It then builds DeviceMsgComponent,
 * which creates and binds the DeviceMsgPresenter and sets deviceStore, database and picasso; the
 * IMEI lookup must come after that inject call, because those fields are unset before it. Taps on
 * the value rows open other screens or confirmation dialogs, and confirmed dialogs call
 * unbindDevice, deleteDevice or resetDevice on the presenter. The presenter calls back through the
 * DeviceMsgView methods here, such as showPhone, showVolume and close, to fill the views, dismiss
 * dialogs or finish.
 */
package cn.dradaria.care.activities.device_msg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.device_data.DeviceDataActivity;
import cn.dradaria.care.activities.locationmode.LocationModeActivity;
import cn.dradaria.care.activities.monitor_watch.MonitorActivity;
import cn.dradaria.care.activities.show_code.ShowCodeActivity;
import cn.dradaria.care.activities.sos_number.SosNumberActivity;
import cn.dradaria.care.activities.take_photo.TakePhotoActivity;
import cn.dradaria.care.base.mvp.BasePresenterActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;

import unnamed.DeviceMsgBinding;
import unnamed.DeviceMsgView;
import unnamed.DialogUtils;
import unnamed.KeyboardUtils;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.UserManager;

/**
 * Manages a device's control and information.
 * Handles actions like calling, reset, location mode settings, deleting/unbinding device and changing call volume.
 */
public class DeviceMsgActivity extends BasePresenterActivity<DeviceMsgPresenter> implements DeviceMsgView, KeyValueView.OnValueClickListener {

    /**
     * Holds the current device and user. DeviceMsgInjector assigns this field directly, which is
     * why these three fields are package-visible and not private.
     */
    UserManager deviceStore;
    /**
     * Used here only to look up the device row for the IMEI passed in the intent.
     */
    MyDataBase database;
    /**
     * Loads remote avatar images in showAvatar.
     */
    Picasso picasso;
    private DeviceMsgBinding binding;
    private MaterialDialog confirmDialog;
    /**
     * Set by showUnbindingDialog so that dismissDialogs can close it when unbinding ends.
     */
    private MaterialDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeviceMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both buttons share click(), which branches on the view id.
        binding.deviceDataItem.setOnClickListener(this::click);
        binding.removeDeviceButton.setOnClickListener(this::click);
        // Binds the presenter and sets the three injected fields; deviceStore and database are
        // read just below, so this must run first.
        DeviceMsgComponent.builder().setActivityModule(new LifecycleHolder2(this, this))
                .setServiceModule(new NetworkModule())
                .setAppComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        // The extra is optional: without it, the current device already held by deviceStore stays
        // selected.
        String imei = getIntent().getStringExtra("imei");

        // Select the device whose IMEI was passed in
        if (!TextUtils.isEmpty(imei)) {
            deviceStore.setCurrentDevice(database.getDeviceInfoDao().getById(imei));
        }
        setupListeners();
    }

    /**
     * Every value row reports to onValueClick on this activity, and the reject-call switch gets
     * its own toggle handler.
     */
    private void setupListeners() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.rejectStrangeCallSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the presenter holds device details, because
                // updateRejectStrangeCall reads them.
                if (presenter.getDeviceInfo() != null) {
                    // Works as a toggle: a stored 0 sends 1, and any other stored value sends 0.
                    if (presenter.getDeviceInfo().getOpRejectStrangeCall() == 0) {
                        presenter.updateRejectStrangeCall(1);
                    } else {
                        presenter.updateRejectStrangeCall(0);
                    }
                }
            }
        });

        // OnClickListener
        binding.avatarItem.setOnValueClickListener(this);
        binding.volumeItem.setOnValueClickListener(this);
        binding.monitorItem.setOnValueClickListener(this);
        binding.sosNumberItem.setOnValueClickListener(this);
        binding.qrCodeItem.setOnValueClickListener(this);
        binding.locationModeItem.setOnValueClickListener(this);
        binding.resetItem.setOnValueClickListener(this);
        binding.unbindItem.setOnValueClickListener(this);
    }

    /**
     * The removal button does not delete right away; the presenter first picks a confirmation
     * dialog based on how many devices are stored.
     */
    public void click(View view) {
        if (view.getId() == R.id.device_data) {
            startActivityIntent(new Intent(this, DeviceDataActivity.class));
        } else if (view.getId() == R.id.data_charge) {
            presenter.checkUnbindOrDelete();
        }
    }


    private void onUnbindConfirmed() {
        presenter.unbindDevice();
    }

    /**
     * The loading indicator shown here is hidden by the presenter's delete callbacks on success,
     * failure or error.
     */
    private void onRemoveDeviceConfirmed() {
        presenter.deleteDevice();
        showLoading(2131821058);
    }

    /**
     * Sends the same request as onRemoveDeviceConfirmed; it is wired to the dialog shown for the
     * last stored device.
     */
    private void onRemoveDeviceRetry() {
        presenter.deleteDevice();
        showLoading(2131821058);
    }

    private void onResetConfirmed() {
        presenter.resetDevice();
    }

    private void showUnbindDialog() {
        DialogUtils.showConfirmDialog(this, getString(2131821077), getString(2131821066), this::onUnbindConfirmed);
    }

    /**
     * Lists the volume choices with the current level preselected at index level minus one, so
     * level 3 marks item 2.
     */
    private void showVolumeDialog() {
        new MaterialDialog.Builder(this)
                .title(2131821087)
                .items(2130903053)
                .itemsCallbackSingleChoice(presenter.getDeviceInfo().getOpSettingVolume() - 1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The chosen label's text is parsed as the new level, so every list entry
                        // must be a plain integer or Integer.valueOf throws NumberFormatException.
                        presenter.updateVolume(Integer.valueOf(text.toString()));
                        dialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * Confirming calls resetDevice, which shows its own loading indicator.
     */
    private void showResetDialog() {
        DialogUtils.showConfirmDialog(this, getString(2131821076), getString(2131821067), this::onResetConfirmed);
    }

    @Override
    public void showBattery(String battery) {

    }

    @Override
    public void showPhone(String number) {
        // An empty or null number is replaced by a fixed placeholder before it is formatted into
        // the label.
        binding.phoneText.setText(getString(2131821059, TextUtils.isEmpty(number) ? "未填写" : number));
    }

    @Override
    public void showName(String name) {
        binding.nameText.setText(name);
    }

    @Override
    public void showAvatar(String avatarUrl) {
        // Both an empty URL and the server's fixed default-image URL use the bundled drawable and
        // skip the network load.
        if (TextUtils.isEmpty(avatarUrl) || "https://api.device.example/static/devices/default.jpg".equals(avatarUrl)) { //Get default drawable
            binding.avatarImage.setImageResource(2131231034);
        } else {
            // The same bundled drawable is shown if Picasso fails to load the URL.
            picasso.load(avatarUrl)
                    .error(2131231034)
                    .into(binding.avatarImage);
        }
    }

    @Override
    public void setAdminItemVisibility(int visibility) {
    }

    @Override
    public void setAdminSettingVisibility(int visibility) {
    }

    @Override
    public void showRejectStrangeCall(int status) {
        // Status 1 picks one switch image; any other value, 0 included, picks the other.
        if (status == 1) {
            binding.rejectStrangeCallSwitch.setImageResource(2131231097);
        } else {
            binding.rejectStrangeCallSwitch.setImageResource(2131231096);
        }
    }

    @Override
    public void showVolume(int level) {
        // Shown as the bare number, so level 4 becomes "4".
        binding.volumeItem.setValue(level + "");
    }

    @Override
    public void showLocationMode(int level) {
        String[] locationModes = KeyboardUtils.getStringArray(this, 2130903044);
        // level is used directly as an array index, so it must lie between 0 and the number of
        // mode names minus one.
        binding.locationModeItem.setValue(locationModes[level]);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showUnbindingDialog() {
        loadingDialog = DialogUtils.showLoadingDialog(this, 2131821062);
    }

    @Override
    public void dismissDialogs() {

        // Each dialog is nulled after it is dismissed, so a repeated call does nothing.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void openMainPage() {
        Intent mainIntent = new Intent();
        // The target is resolved by name under the app's package. The flags clear the whole
        // existing task, this activity included.
        mainIntent.setClassName(getPackageName(), getPackageName() + ".activities.main.MainActivity");
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainIntent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(mainIntent);
    }

    @Override
    public void showRemoveDeviceDialog() {
        // Confirming runs onRemoveDeviceConfirmed, which calls deleteDevice and shows a loading
        // indicator.
        DialogUtils.showConfirmDialog(this, getString(2131821057),
                getString(2131821090), this::onRemoveDeviceConfirmed);
    }

    @Override
    public void showRemoveLastDeviceDialog() {
        // Uses the same title and message as showRemoveDeviceDialog; the presenter shows this one
        // when at most one device row is stored.
        DialogUtils.showConfirmDialog(this, getString(2131821057), getString(2131821090), this::onRemoveDeviceRetry);
    }

    @Override
    public void onValueClick(KeyValueView view) {
        // Every row is ignored until the presenter has device details, which its onResume loads
        // from the local cache or the server.
        if (presenter.getDeviceInfo() != null) {
            if (view.getId() == R.id.data_avatar) {
                startActivityIntent(new Intent(this, TakePhotoActivity.class));
            } else if (view.getId() == R.id.data_qr_code) {
                startActivityIntent(new Intent(this, ShowCodeActivity.class));
            } else if (view.getId() == R.id.data_call_volume) {
                showVolumeDialog();
            } else if (view.getId() == R.id.data_calling) {
                startActivityByClass(MonitorActivity.class);
            } else if (view.getId() == R.id.data_sos_number) {
                startActivityIntent(new Intent(this, SosNumberActivity.class));
            } else if (view.getId() == R.id.data_location_mode) {
                startActivityByClass(LocationModeActivity.class);
            } else if (view.getId() == R.id.data_reset) {
                showResetDialog();
            } else if (view.getId() == R.id.data_unbinding) {
                showUnbindDialog();
            }
        }
    }

    @Override
    public int getTitleRes() {
        return 2131822058;
    }

}
