/*
 * Screen that checks for an app update, shows version and change notes, and lets the user download
 * the update or toggle automatic download. The work is delegated to UpdateController: onCreate
 * attaches this activity as its view, each onResume calls checkUpdate, and the controller reports
 * back through the AppUpdateView callbacks. Those callbacks switch the download button between a
 * dimmed disabled state (alpha 0.4) and an enabled full-opacity state. Installing requires the
 * unknown-sources permission, so clicks open its settings page until the permission is granted.
 * onDestroy detaches the view from the controller.
 */
package cn.dradaria.care.user_data;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResult;

import cn.dradaria.care.R;
import cn.dradaria.care.activities.morefunction.UpdateController;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;

import unnamed.ActivityAppUpdateBinding;
import unnamed.AppModule;
import unnamed.AppUpdateView;
import unnamed.FastClickChecker;
import unnamed.ResultCallback;
import unnamed.ResultHandler;
import unnamed.StartForResultContract;
import unnamed.ToastHelper;
import unnamed.UpdateModule;

public class AppUpdateActivity extends RxBaseActivity implements AppUpdateView  , View.OnClickListener {

    ActivityAppUpdateBinding binding;
    /**
     * This field is never assigned in this class, yet onCreate dereferences it, so it must be
     * non-null before onCreate runs.
     */
    UpdateController updateController;

    /**
     * Registered in onCreate; openInstallPermissionSettings relies on that registration having
     * happened.
     */
    private ResultHandler<Intent> installPermissionLauncher;

    /**
     * From Android 8.0 the system decides per app whether it may request installs. Older releases
     * have no such per-app check, so true is returned.
     */
    private boolean canInstallPackages(Context context) {
        if (Build.VERSION.SDK_INT >= 26) { // Android 8.0 及以上
            PackageManager packageManager = context.getPackageManager();
            return packageManager.canRequestPackageInstalls();
        }
        return true; // 对于 Android 8.0 以下版本，默认有安装权限
    }


    /**
     * Opens the unknown-sources settings page scoped to this package. Below Android 8.0 it does
     * nothing, which matches canInstallPackages returning true there.
     */
    private void openInstallPermissionSettings() {
        if (Build.VERSION.SDK_INT >= 26) { // Android 8.0 及以上
            Uri packageUri = Uri.parse("package:" + this.getPackageName());
            Intent installPermissionIntent = new Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    packageUri
            );
            installPermissionLauncher.launch(installPermissionIntent);
        }
    }

    @Override
    public void onDownloadFail(int code, String msg) {
        // View callbacks post to the UI thread because the binding's views may only be touched
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.showText(msg);
                binding.downloadButton.setText(getResources().getString(2131821814));
                binding.downloadButton.setEnabled(true);
                binding.downloadButton.setAlpha(1f);
            }
        });

    }

    @Override
    public void showVersionInfo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.downloadButton.setText(getResources().getString(2131821814));
                // Disabled because only a version is shown at this point. The label text is set,
                // but the button cannot be pressed.
                binding.downloadButton.setEnabled(false);
                binding.downloadButton.setAlpha(0.4f);
                binding.versionText.setText(getResources().getString(2131821079, "1.3.4"));
            }
        });

    }

    @Override
    public void startUpdateCheck() {
        // Builds the dependency component from the update module, the app module and the
        // application's app component, then injects this activity's dependencies.
        UpdateTaskBuilder.builder()
                .updateModule(new UpdateModule())
                .appModule(new AppModule(MyApplication.getInstance()))
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(AppUpdateActivity.this);
    }

    @Override
    public void retryDownload() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The controller's download is started from the UI thread.
                updateController.startDownload();
            }
        });
    }

    @Override
    public void initTitleBar() {
        titlebar.setTitleText(getResources().getString(2131820817) , getResources().getColor(2131099790));
        titlebar.setTitleBackground(getResources().getColor(2131099703));
        // The left image acts as a back button and simply closes the screen.
        titlebar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showErrorMessage() {
        showTip(2131821457);
    }

    @Override
    public void onUpdateError(int code, String msg) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Codes 1002 and 1006 leave the button dimmed, with the same label used while a
                // download runs. Any other code shows the message and re-enables the button so the
                // user can try again.
                if (1002 == code ||
                1006 == code) {
                    binding.downloadButton.setText(getResources().getString(2131821025));
                    binding.downloadButton.setAlpha(0.4f);
                    binding.downloadButton.setEnabled(false);
                } else {
                    ToastHelper.showText(msg);
                    binding.downloadButton.setText(getResources().getString(2131821814));
                    binding.downloadButton.setAlpha(1f);
                    binding.downloadButton.setEnabled(true);
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored before any state changes.
        if (FastClickChecker.isFastClick()) return;

        // Without install permission, every click (download or auto-download toggle) is diverted
        // to the settings page. The user must tap again after returning.
        if (canInstallPackages(getApplicationContext())) {
            switch (v.getId()) {
                case R.id.btn_downloadapp:
                    // The button is dimmed and disabled before the download starts, which blocks a
                    // second start while the controller works.
                    binding.downloadButton.setText(getResources().getString(2131821815));
                    binding.downloadButton.setAlpha(0.4f);
                    binding.downloadButton.setEnabled(false);
                    updateController.startDownload();
                    break;
                case R.id.img_downloadautomatically:
                    boolean currentStatus = updateController.isAutoDownload();
                    Logs.verbose("ssssssssssssss" , "currentStatus:" + currentStatus);
                    // The icon is chosen from the re-read value rather than the local flip. For
                    // example, if currentStatus is false, the controller is set to true and the on
                    // icon follows.
                    updateController.setAutoDownload( !currentStatus);
                    if (updateController.isAutoDownload()) {
                        binding.autoDownloadImage.setImageResource(2131623987);
                    } else {
                        binding.autoDownloadImage.setImageResource(2131623986);
                    }

                    break;
            }

        } else {
            openInstallPermissionSettings();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindow();
        binding = ActivityAppUpdateBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Attaching before the views are configured lets controller callbacks reach this activity
        // as soon as onResume triggers a check.
        updateController.attachView(this);


         installPermissionLauncher = registerForResult(
                new StartForResultContract(),
                new ResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {


                    }
                }
        );

        binding.downloadButton.setOnClickListener(this);
        binding.autoDownloadImage.setOnClickListener(this);

        if (updateController.isAutoDownload()) {
            binding.autoDownloadImage.setImageResource(2131623987);
        } else {
            binding.autoDownloadImage.setImageResource(2131623986);
        }

        // The button stays disabled until onUpdateChecked or an error callback enables it.
        binding.downloadButton.setEnabled(false);
        binding.downloadButton.setAlpha(0.4f);

        binding.versionText.setText(getResources().getString(2131821079 , "1.3.4"));



    }
 @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops the controller from calling back into a finishing
        // activity.
        updateController.detachView();
        super.onDestroy();
    }

    @Override
    public void onDownloadPause() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.downloadButton.setText(getResources().getString(2131821814));
                binding.downloadButton.setAlpha(1f);
                binding.downloadButton.setEnabled(true);
           }
        });

    }

    @Override
    public void onDownloadProgress(int progress) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        updateController.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // checkUpdate runs on every resume, so coming back from the permission settings page
        // refreshes the screen.
        updateController.onResume();
        updateController.checkUpdate();
    }

    @Override
    public void onResumeDownload() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.downloadButton.setText(getResources().getString(2131821025));
                binding.downloadButton.setAlpha(0.4f);
                binding.downloadButton.setEnabled(false);
            }
        });

    }

    @Override
    public void onStartDownload() {
           runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.downloadButton.setText(getResources().getString(2131821025));
                binding.downloadButton.setAlpha(0.4f);
                binding.downloadButton.setEnabled(false);
           }
        });

    }

    @Override
    public void onUpdateChecked(String reason, boolean isUnderData) {
           runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.versionText.setText(getResources().getString(2131821078 , reason));
                binding.updateContentText.setText( updateController.getUpdateContent());
               if (isUnderData) {
                   if (updateController.getDownloadState() == 1) {
                       binding.downloadButton.setText(getResources().getString(2131821025));
                       binding.downloadButton.setAlpha(0.4f);
                       binding.downloadButton.setEnabled(false);

                    } else if (updateController.getDownloadState()  == 2) {
                       binding.downloadButton.setText(getResources().getString(2131821814));
                       binding.downloadButton.setEnabled(true);
                       binding.downloadButton.setAlpha(1f);
                    } else if (updateController.isAutoDownload()) {
                       binding.downloadButton.setText(getResources().getString(2131821025));
                       binding.downloadButton.setAlpha(0.4f);
                       binding.downloadButton.setEnabled(false);
                    } else {
                       binding.downloadButton.setText(getResources().getString(2131821814));
                       binding.downloadButton.setEnabled(true);
                       binding.downloadButton.setAlpha(1f);
                    }


               } else {
                   binding.downloadButton.setEnabled(true);
                   binding.downloadButton.setAlpha(1f);
                   binding.downloadButton.setText(getResources().getString(2131821178));
               }
            }
        });

    }

    @Override
    public void exitUpdate() {
        // Hides the tip that showErrorMessage may have displayed.
        hideTip();
    }
}
