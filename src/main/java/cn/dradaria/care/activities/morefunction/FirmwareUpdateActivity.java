/*
 * Shows the watch firmware version next to the latest available one and starts a firmware update.
 * onCreate injects the presenter, attaches the view and disables the update button. Every onResume
 * fetches the firmware version, and the presenter's callbacks enable the button only when
 * onFirmwareInfo finds a different version or an update result comes back. onLatestVersion and
 * onUpdateResult share one lazily created ConfirmDialog and overwrite its texts each time. The
 * view is detached in onDestroy.
 */
package cn.dradaria.care.activities.morefunction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.bean.FirmwareInfo;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;

import unnamed.ConfirmDialog;
import unnamed.FirmwareUpdateBinding;
import unnamed.FirmwareUpdatePresenter;
import unnamed.FirmwareUpdateView;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.StatusBarUtils;

public class FirmwareUpdateActivity extends BaseActivity implements View.OnClickListener, FirmwareUpdateView {

    FirmwareUpdatePresenter presenter;
    FirmwareUpdateBinding binding;

    private ConfirmDialog confirmDialog;


    @Override
    public int getTitleRes() {
        return 2131822117;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this,
                getColor(2131099723));
        binding = FirmwareUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs before presenter.attachView; the presenter field is not assigned anywhere
        // in this class.
        injectComponent();

        setupTitleBar();
        presenter.attachView(this);
        binding.updateButton.setOnClickListener(this);
        binding.updateSwitch.setOnClickListener(this);
        // The button stays disabled until a fetched version shows that an update is available.
        binding.updateButton.setEnabled(false);
        binding.updateButton.setAlpha(0.4f);

    }

    public void injectComponent() {
        MoreFunctionComponent.builder()
                .setNetworkModule(new NetworkModule())
                .setAppComponent(MyApplication.getAppComponent())
                .build().inject(this);
    }

    public void setupTitleBar() {
        titlebar.setTitleText(getResources().getString(2131822117), getResources().getColor(2131099790));
        titlebar.setTitleBackground(getResources().getColor(2131099703));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirmwareUpdateActivity.this.finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume keeps the shown version current after the user leaves and
        // returns.
        presenter.fetchFirmwareVersion();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296565:
                presenter.startUpdateFirmware();
                break;

            // Clicks on the switch land here and change nothing.
            case 2131297243:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onFirmwareInfo(FirmwareInfo firmwareInfo) {
        String deviceFirmware = firmwareInfo.getDeviceFirmware();
        String firmware = firmwareInfo.getFirmware();

        // There are three outcomes. An empty latest version shows only the device version, if one
        // exists. A latest version equal to the device's disables the button. Any other latest
        // version enables the button and shows its size and release note. When both strings are
        // empty nothing changes and the button keeps its previous state.
        if (!TextUtils.isEmpty(firmware)) {
            String formattedSize;
            String content;
            if (firmware.equals(deviceFirmware)) {
                binding.versionText.setText(getResources().getString(2131821154, deviceFirmware));
                binding.updateButton.setEnabled(false);
                binding.updateButton.setAlpha(0.4f);

            } else {
                formattedSize = "";
                if (!TextUtils.isEmpty(firmwareInfo.getFileSize())) {
                    // The size string is parsed with Long.valueOf, so a non-numeric value throws
                    // NumberFormatException, while an empty one gives no size text.
                    formattedSize = FirmwareUpdatePresenter.formatFileSize(Long.valueOf(firmwareInfo.getFileSize()));
                } else {
                    formattedSize = "";
                }

                // For example, a latest version of "V2" with no file size yields the formatted
                // version text followed by a single trailing space.
                content = getResources().getString(2131821153, firmware) + " " + formattedSize;
                binding.versionText.setText(content);
                binding.releaseNoteText.setText(firmwareInfo.getReleaseNote());
                binding.updateButton.setEnabled(true);
                binding.updateButton.setAlpha(1.0f);
            }
        } else {
            if (!TextUtils.isEmpty(deviceFirmware)) {
                binding.versionText.setText(getResources().getString(2131821154, deviceFirmware));
                binding.updateButton.setEnabled(false);
                binding.updateButton.setAlpha(0.4f);
            }
        }
    }

    @Override
    public void onLatestVersion() {
        binding.updateButton.setEnabled(false);
        binding.updateButton.setAlpha(0.4f);
        // Reuses the dialog shared with onUpdateResult. If the dialog is already showing, only its
        // texts and listener are replaced and show is skipped.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(context);
        }
        confirmDialog.setTitleText(
                getResources().getString(2131822028));
        confirmDialog.setContentText(getResources().getString(2131821155));
        confirmDialog.setConfirmText(getResources().getString(2131821755));

        confirmDialog.setOnDialogClickListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
            }

            // The cancel callback does nothing here; only the confirm callback dismisses the
            // dialog from this class.
            @Override
            public void cancel() {

            }
        });
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    @Override
    public void onUpdateResult(BaseResponse callback) {
        // The button is re-enabled once any result arrives, and the response message becomes the
        // dialog content.
        binding.updateButton.setEnabled(true);
        binding.updateButton.setAlpha(1.0f);
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(context);
        }
        confirmDialog.setTitleText(
                getResources().getString(2131821136));
        confirmDialog.setContentText(callback.getMsg());
        confirmDialog.setConfirmText(getResources().getString(2131821755));

        confirmDialog.setOnDialogClickListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
            }

            @Override
            public void cancel() {

            }
        });
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    @Override
    public void onUpdateRequested(BaseResponse callback) {
        // The button stays disabled while the requested update is pending, until onUpdateResult
        // re-enables it.
        binding.updateButton.setEnabled(false);
        binding.updateButton.setAlpha(0.4f);
    }

    @Override
    public void showLoading() {
        showProgressBar(2131821653);
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void onEmptyResult() {
        // An empty result and an error both disable the button, matching the latest-version state.
        binding.updateButton.setEnabled(false);
        binding.updateButton.setAlpha(0.4f);
    }

    @Override
    public void onError() {
        binding.updateButton.setEnabled(false);
        binding.updateButton.setAlpha(0.4f);
    }
}
