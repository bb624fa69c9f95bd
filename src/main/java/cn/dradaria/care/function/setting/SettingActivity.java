/*
 * Runs the settings screen. It receives its user manager, database and update service by
 * injection, wires each row to an action, and checks for a different app version as soon as it is
 * created. A found update stores the download URL, shows a dot and prepares a confirm dialog.
 * Logging out clears the stored token and user and restarts at the login screen in a fresh task.
 */
package cn.dradaria.care.function.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dradaria.care.R;
import cn.dradaria.care.bean.UpdateBean;
import cn.dradaria.care.function.about_us.AboutActivity;
import cn.dradaria.care.function.changepassword.ChangePasswordActivity;
import cn.dradaria.care.function.web.WebActivity;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.util.concurrent.TimeUnit;

import unnamed.ActivitySettingBinding;
import unnamed.ApiService;
import unnamed.ApkDownloader;
import unnamed.AppPackageProvider;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.ConfirmDialog;
import unnamed.LifecycleSubject2;
import unnamed.PermissionRequester;
import unnamed.ResponseObserver2;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class SettingActivity extends RxBaseActivity {

    UserManager userInfo;

    MyDataBase database;

    /**
     * 检查更新
     */
    ApiService updateService;

    LinearLayout accountLayout;
    ImageView updateDot;

    private ConfirmDialog logoutDialog;

    private ActivitySettingBinding binding;

    private void checkUpdate() {
        AppPackageProvider.Info info = AppPackageProvider.of(context);
        // The timeout sits before the retry, so each attempt has its own 10 second limit and a
        // timeout is retried like any other failure. With retry(2) that gives up to three
        // attempts, about 30 seconds, before onError.
        updateService.checkAndroidUpdate(
                info.getPackageName(),
                info.getVersionName()
        )
                .compose(bindToLifecycle())
                .compose(LifecycleSubject2.schedulers())
                .timeout(10L, TimeUnit.SECONDS)
                .retry(2L)
                .subscribe(new ResponseObserver2<UpdateBean>() {
                    @Override
                    public void onSuccess(UpdateBean updateBean) {
                        Logs.debug("downloadFileUri 保存路径：" + updateBean.getApkURL());

                        //有新版本
                        if (!TextUtils.isEmpty(updateBean.getPackageVersion())
                                && !info.getVersionName().equals(updateBean.getPackageVersion())
                        ) {
                            // Reached only when the server version is non-empty and differs from
                            // the local version name by plain string comparison, not by ordering.
                            // apkUrl and updateDialog are set only here, so a non-empty apkUrl
                            // means the dialog exists.
                            apkUrl = updateBean.getApkURL();
                            updateDot.setVisibility(View.VISIBLE);
                            updateDialog = new ConfirmDialog(context);
                            updateDialog.setMessage(getString(R.string.update_description, updateBean.getPackageVersion()));
                            updateDialog.setListener(new ConfirmDialog.Listener() {
                                @SuppressLint("CheckResult")
                                @Override
                                public void onConfirm() {
                                    updateDialog.dismiss();
                                    // Asks for both the storage write and camera permissions; the
                                    // download starts only when the request reports true, and
                                    // otherwise nothing more happens.
                                    PermissionRequester helper = new PermissionRequester(SettingActivity.this);
                                    helper.request(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.CAMERA
                                    )
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean v) throws Exception {
                                                    if (v) {
                                                        apkDownloader.download(apkUrl, "zhinengshouhu");
                                                        ToastUtils.showResource(context, R.string.start_download);
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void onButtonClicked(int button) {
                                    // Only button 1 dismisses the dialog; other values leave it
                                    // open.
                                    if (button == 1) {
                                        updateDialog.dismiss();
                                    }
                                }
                            });
                        }
                    }

                    // A failure leaves apkUrl unset, so the update row then reports the app as
                    // current.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private String apkUrl;
    private ConfirmDialog updateDialog;
    private ApkDownloader apkDownloader;

    private void onUpdateClick(View v) {
        showUpdateDialog();
    }

    private void onPrivacyClick(View v) {
        openPrivacy();
    }

    private void onAgreementClick(View v) {
        openAgreement();
    }

    private void onLogoutClick(View v) {
        showLogoutDialog();
    }

    private void onAboutClick(View v) {
        openAbout();
    }

    private void onChangePasswordClick(View v) {
        openChangePassword();
    }

    private void onFeedbackClick(View v) {
        sendFeedbackEmail();
    }

    @Override
    public void initView() {
        // userInfo, database and updateService stay null until this runs, and onCreate reads
        // userInfo and calls checkUpdate, so it must run before them.
        DaggerSettingComponent.builder()
                .setAppModule(MyApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void initData2() {
        titlebar.setTitle(R.string.btn_setting);
        initBackButton();
    }

    void openAbout() {
        navigateTo(AboutActivity.class);
    }

    void openChangePassword() {
        navigateTo(ChangePasswordActivity.class);
    }

    void showLogoutDialog() {
        logoutDialog.show();
    }

    /**
     * Opens a chooser of apps that handle mailto, with the feedback address as target and CC, a
     * fixed subject and an empty body.
     */
    void sendFeedbackEmail() {
        Uri uri = Uri.parse("mailto:feedback@mail.example");
        String[] emails = {"feedback@mail.example"};
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, emails);
        intent.putExtra(Intent.EXTRA_SUBJECT, "智能守护5意见反馈");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }


    void openPrivacy() {
        WebActivity.startWebActivity(this, 2);
    }

    void openAgreement() {
        WebActivity.startWebActivity(this, 1);
    }

    /**
     * The login screen is addressed by a class name built from the package name. NEW_TASK with
     * CLEAR_TASK drops every activity in the task, so Back cannot return to the logged-out
     * settings screen.
     */
    public void gotoLogin() {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), getPackageName() + ".login.LoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        accountLayout = binding.accountLayout;
        updateDot = binding.updateDot;
        binding.updateView.setOnClickListener(v -> onUpdateClick(v));
        binding.privacyView.setOnClickListener(v -> onPrivacyClick(v));
        binding.agreementView.setOnClickListener(v -> onAgreementClick(v));
        binding.logoutView.setOnClickListener(v -> onLogoutClick(v));
        binding.aboutView.setOnClickListener(v -> onAboutClick(v));
        binding.changePasswordView.setOnClickListener(v -> onChangePasswordClick(v));
        binding.feedbackView.setOnClickListener(v -> onFeedbackClick(v));

        // Needs a stored user; the account rows stay visible only for login type 3.
        if (userInfo.getUser().getLoginType() != 3) {
            accountLayout.setVisibility(View.GONE);
        }

        // Runs before apkDownloader exists. The downloader is used only after the user confirms
        // the update dialog, which is after onCreate returns.
        checkUpdate();

        logoutDialog = new ConfirmDialog(this);
        apkDownloader = new ApkDownloader(context);

        logoutDialog.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                logoutDialog.dismiss();
                // Token and user are cleared before leaving, so the user manager keeps nothing of
                // the old account.
                userInfo.setToken(null);
                userInfo.setUser(null);

                gotoLogin();
            }

            @Override
            public void onButtonClicked(int button) {
                if (button == 1) {
                    logoutDialog.dismiss();
                }
            }
        });

        logoutDialog.setMessageRes(R.string.logout_confirm_message);
    }

    /**
     * An empty apkUrl means no differing version has been found yet, whether the check is pending,
     * failed or matched.
     */
    void showUpdateDialog() {
        if (TextUtils.isEmpty(apkUrl)) {
            ToastUtils.showResource(context, R.string.already_latest_version);
        } else {
            updateDialog.show();
        }
    }
}
