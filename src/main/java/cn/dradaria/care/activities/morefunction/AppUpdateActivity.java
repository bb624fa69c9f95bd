/*
 * Shows the app's update state and drives download and installation through updateController,
 * along with an auto-update switch. onResume asks the controller to check the version, and it
 * answers through onNewVersion or onLatestVersion. Download callbacks then move the update button
 * between disabled at 0.4 alpha and enabled at full alpha. Every click first requires permission
 * to install packages; on Android 8.0 and later a missing permission sends the user to the
 * unknown-sources settings screen instead. The controller is detached in onDestroy.
 */
package cn.dradaria.care.activities.morefunction;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResult;

import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.AppUpdateBinding;
import unnamed.AppUpdateView;
import unnamed.ContextModule;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.ToastUtils;

public class AppUpdateActivity extends RxBaseActivity implements
        AppUpdateView, View.OnClickListener {

    AppUpdatePresenter updateController;
    private ResultHandler<Intent> installPermissionLauncher;


    /**
     * Below Android 8.0 this returns true, so the else branch of onClick is reachable only on 8.0
     * and later.
     */
    private boolean canInstallPackages(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true; // Android 8.0以下直接返回true
    }

    AppUpdateBinding binding;

    @Override
    protected void onResume() {
        // Checking on every resume also refreshes the state after the user returns from the
        // install-permission settings screen.
        super.onResume();
        updateController.checkVersion();
    }

    @Override
    public void onDownloadRequested() {
        // Posted to the UI thread, so startInstall runs there whichever thread delivers the
        // request.
        runOnUiThread(() -> AppUpdateActivity.this.updateController.startInstall());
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
    public void onNewVersion(String newVersion, boolean updateNeeded) {
        // The new version is formatted into the version text, while the release note text is taken
        // from updateController rather than from the arguments.
        binding.versionText.setText(getResources().getString(2131821153, newVersion));
        binding.releaseNoteText.setText(updateController.getNewVersion());
        // Enables the button that onCreate and onLatestVersion disable; updateNeeded only picks
        // the button's label.
        binding.updateButton.setEnabled(true);
        binding.updateButton.setAlpha(1.0f);
        if (updateNeeded) {
            binding.updateButton.setText(getResources().getString(2131822118));

        } else {
            binding.updateButton.setText(getResources().getString(2131821261));
        }
    }


    @Override
    public void onStartDownload() {
        // Wrapped in runOnUiThread, like the other download callbacks, so the views are touched on
        // the UI thread. The button stays disabled while a download runs.
        runOnUiThread(() -> {
            binding.updateButton.setText(getResources().getString(2131821103));
            binding.updateButton.setAlpha(0.4f);
            binding.updateButton.setEnabled(false);
        });
    }

    @Override
    public void onResumeDownload() {
        runOnUiThread(() -> {
            binding.updateButton.setText(getResources().getString(2131821103));
            binding.updateButton.setAlpha(0.4f);
            binding.updateButton.setEnabled(false);
        });
    }

    @Override
    public void onDownloadPause() {
        runOnUiThread(() -> {
            // Pausing restores the enabled state so the user can start the download again.
            binding.updateButton.setText(getResources().getString(2131822118));
            binding.updateButton.setAlpha(1.0f);
            binding.updateButton.setEnabled(true);
        });
    }

    @Override
    public void onDownloadProgress(int progress) {
    }

    @Override
    public void onDownloadError(int status, String errorMessage) {
        // An error restores the same enabled state as a pause; status and errorMessage are not
        // shown to the user.
        runOnUiThread(() -> {
            binding.updateButton.setText(getResources().getString(2131822118));
            binding.updateButton.setAlpha(1.0f);
            binding.updateButton.setEnabled(true);
        });
    }

    @Override
    public void onRequestFailed(int operation, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onLatestVersion() {
        binding.updateButton.setEnabled(false);
        binding.updateButton.setAlpha(0.4f);
        // Displays the literal version string through the current-version resource, the same text
        // onCreate sets.
        String version = "1.1.6";
        binding.versionText.setText(getResources().getString(2131821154, version));
    }


    @Override
    public void initView() {
        MoreFunctionComponent
                .builder()
                .setNetworkModule(new NetworkModule())
                .setContextModule(new ContextModule(MyApplication.getAppContext()))
                .setAppComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void initData2() {
        titlebar.setTitleText(getResources().getString(2131820851), getResources().getColor(2131099790));
        titlebar.setTitleBackground(getResources().getColor(2131099703));
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTitlebar();
        binding = AppUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updateController.setView(this);
        // The result callback is empty, so the permission is checked again on the next click, not
        // when the settings screen returns.
        installPermissionLauncher = registerForResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ResultCallback<ActivityResult>() {
                    @Override
                    public void onResult(ActivityResult result) {
                    }
                }
        );
        binding.updateButton.setOnClickListener(this);
        binding.autoUpdateImage.setOnClickListener(this);
        // The icon reflects the controller's stored setting at creation.
        final boolean autoUpdate = updateController.isAutoUpdateEnabled();

        if (autoUpdate) {
            binding.autoUpdateImage.setImageResource(2131623987);
        } else {
            binding.autoUpdateImage.setImageResource(2131623986);
        }

        // The button starts disabled and is enabled only when onNewVersion reports a version.
        binding.updateButton.setEnabled(false);
        binding.updateButton.setAlpha(0.4f);
        String version = "1.1.6";
        binding.versionText.setText(getResources().getString(2131821154, version));


    }

    private void openInstallSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri packageUri = Uri.parse("package:" + getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
            // Launched through the handler registered in onCreate, with a package: URI so the
            // settings screen opens on this app's own entry.
            installPermissionLauncher.deliver(intent);
        }
    }

    /**
     * The permission gate covers both buttons, so even the auto-update switch opens settings while
     * installs are not allowed.
     */
    @Override
    public void onClick(View v) {
        // 检查权限
        if (canInstallPackages(getApplicationContext())) {
            switch (v.getId()) {
                case 2131296565:
                    // 执行更新
                    binding.updateButton.setText(getResources().getString(2131822118));
                    binding.updateButton.setAlpha(1.0f);
                    binding.updateButton.setEnabled(true);
                    updateController.startInstall();
                    break;
                case 2131297243:

                    // After the flip the controller is read again, so the icon shows the stored
                    // value rather than an assumed one.
                    boolean currentStatus = updateController.isAutoUpdateEnabled();
                    Logs.debugWithTag("ssssssssssssss", "currentStatus:" + currentStatus);
                    updateController.setAutoUpdate(!currentStatus);
                    if (updateController.isAutoUpdateEnabled()) {
                        binding.autoUpdateImage.setImageResource(2131623987);
                    } else {
                        binding.autoUpdateImage.setImageResource(2131623986);
                    }
                    break;
            }
        } else {
            // 打开权限设置页
            openInstallSettings();
        }
    }

    @Override
    protected void onDestroy() {
        updateController.detachView();
        super.onDestroy();
    }
}
