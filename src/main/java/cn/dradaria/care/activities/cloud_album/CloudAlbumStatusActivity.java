/*
 * Decides what the cloud-album screen shows by asking the server for the album status of the
 * current user and device, then branching on the reply. A success opens the returned address in
 * WebActivity. Failure codes switch between two apply prompts, a page lookup, the separate apply
 * screen or one of two dialogs. An intent extra can preset either prompt before that reply
 * arrives. Each prompt's button shows loading and submits through one shared observer, and every
 * request carries the device identifier, is bound to this activity through lifecycleBinder and is
 * handled on the main thread.
 */
package cn.dradaria.care.activities.cloud_album;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.function.web.WebActivity;
import cn.dradaria.care.request.ViewAlbumReq;
import cn.dradaria.care.response.CommonAlbumResponse;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.MyApplication;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityCloudAlbumStatusBinding;
import unnamed.UserManager;
import unnamed.AppContext;
import unnamed.ApiService;
import unnamed.AppModule;
import unnamed.DialogUtils;
import unnamed.ErrorHandlingObserver;
import unnamed.LifecycleSubject2;
import unnamed.RxSchedulers;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

public class CloudAlbumStatusActivity extends BaseActivity {
    UserManager accountManager;
    ApiService apiService;
    LifecycleSubject2<ActivityEvent> lifecycleBinder;
    private ActivityCloudAlbumStatusBinding binding;

    /**
     * Runs when the open-album dialog is confirmed; it sends the authorization request rather than
     * repeating the status query.
     */
    private void retryAuthCheck() {
        checkAlbumAuth();
    }

    /**
     * Both dialog cancel handlers only clear loading and leave whichever prompt is on screen
     * unchanged.
     */
    private void onAuthDialogCancel() {
        hideLoading();
    }

    private void onConfirmDialogCancel() {
        hideLoading();
    }

    /**
     * Loading is shown before the request and cleared when the request ends.
     */
    private void onStatusPrimaryClick(View v) {
        showLoading();
        requestAlbumAccess();
    }

    /**
     * Uses the same loading pattern as the primary click, but submits to the cloud-album
     * application endpoint that CloudAlbumActivity also calls.
     */
    private void onStatusSecondaryClick(View v) {
        showLoading();
        requestAlbumView();
    }

    /**
     * Both submit requests clear loading when they end, and a success confirms the submission.
     */
    private ErrorHandlingObserver<CommonAlbumResponse> submitObserver() {
        // For failure and error the base class's handler runs first and loading is cleared after;
        // onSuccess skips the base class and shows its own toast.
        return new ErrorHandlingObserver<CommonAlbumResponse>() {
            @Override
            public void onFailure(CommonAlbumResponse response) {
                super.onFailure(response);
                CloudAlbumStatusActivity.this.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CloudAlbumStatusActivity.this.hideLoading();
            }

            @Override
            public void onSuccess(CommonAlbumResponse response) {
                CloudAlbumStatusActivity.this.hideLoading();
                ToastUtils.showRes(R.string.txt_hava_submit);
            }
        };
    }

    /**
     * Submits the device identifier to the album-access endpoint; only the prompt set up by
     * showAuthPrompt reaches it.
     */
    private void requestAlbumAccess() {
        ViewAlbumReq viewAlbumReq = new ViewAlbumReq();
        viewAlbumReq.setDeviceId(this.accountManager.getCurrentDevice().getImei());
        this.lifecycleBinder.bind(this.apiService.applyAlbumAccess(viewAlbumReq), this).observeOn(RxSchedulers.mainThread()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(submitObserver());
    }

    private void requestAlbumView() {
        ViewAlbumReq viewAlbumReq = new ViewAlbumReq();
        viewAlbumReq.setDeviceId(this.accountManager.getCurrentDevice().getImei());
        this.lifecycleBinder.bind(this.apiService.applyCloudAlbum(viewAlbumReq), this).observeOn(RxSchedulers.mainThread()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(submitObserver());
    }

    /**
     * Overwrites the title, detail and button and hides loadingView, so calling it again, or after
     * showAlternateStatus, simply replaces the earlier prompt, including the button's click
     * action.
     */
    private void showAuthPrompt() {
        this.binding.tvTitle.setText(R.string.cloud_album_auth_tip);
        this.binding.tvDetail.setText(R.string.cloud_album_auth_detail);
        this.binding.loadingView.setVisibility(View.GONE);
        this.binding.btnAction.setVisibility(View.VISIBLE);
        this.binding.btnAction.setText(R.string.txt_apply_album_view);
        this.binding.btnAction.setOnClickListener(view -> onStatusPrimaryClick(view));
    }

    /**
     * This is the alternate prompt with its own texts. Its button routes to requestAlbumView
     * instead of requestAlbumAccess, so whichever prompt method ran last decides what the button
     * submits.
     */
    private void showAlternateStatus() {
        this.binding.tvTitle.setText(R.string.cloud_album_auth_tip2);
        this.binding.tvDetail.setText(R.string.cloud_album_auth_detail2);
        this.binding.loadingView.setVisibility(View.GONE);
        this.binding.btnAction.setVisibility(View.VISIBLE);
        this.binding.btnAction.setText(R.string.txt_apply_album_view2);
        this.binding.btnAction.setOnClickListener(view -> onStatusSecondaryClick(view));
    }

    /**
     * Fills the open-album string with the album and app names, then asks a yes/no question.
     * Confirming starts checkAlbumAuth through retryAuthCheck, and cancelling only clears loading.
     */
    public void showOpenAlbumDialog() {
        String appName = context.getString(R.string.app_name_nubia);
        String albumName = context.getString(R.string.cloud_album);
        String message = context.getResources().getString(R.string.open_cloud_album, albumName, appName);
        CloudAlbumStatusActivity activity = this;
        DialogUtils.showQuestionDialog(AppContext.getContext(), getString(R.string.title_cloud_album), cn.dradaria.care.utils.TextFormatUtils.format(context, message), () -> activity.retryAuthCheck(),
                () -> activity.onAuthDialogCancel());
    }

    /**
     * Sends the authorization request. A success reply toasts and a failure reply is logged with
     * the response, and both clear loading.
     */
    public void checkAlbumAuth() {
        ViewAlbumReq viewAlbumReq = new ViewAlbumReq();
        viewAlbumReq.setDeviceId(this.accountManager.getCurrentDevice().getImei());
        this.lifecycleBinder.bind(this.apiService.authorizeAlbum(viewAlbumReq), this).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new ErrorHandlingObserver<CommonAlbumResponse>() {
            @Override
            public void onFailure(CommonAlbumResponse response) {
                super.onFailure(response);
                CloudAlbumStatusActivity.this.hideLoading();
                Logs.error("CloudAlbumStatusActivity", "album auth failure:" + response);
            }

            @Override
            public void onSuccess(CommonAlbumResponse response) {
                ToastUtils.showRes(R.string.submit_success);
                CloudAlbumStatusActivity.this.hideLoading();
                Logs.info("CloudAlbumStatusActivity", "album auth success:" + response);
            }
        });
    }

    /**
     * Shows the update notice with a single callback, wired to clearing loading.
     */
    public void showConfirmDialog() {
        DialogUtils.showCallbackDialog(this, getString(R.string.update_notice), () -> onConfirmDialogCancel());
    }

    /**
     * Fetches the album page address. A success opens it in WebActivity under the adUrl extra, and
     * both a success and a failure reply finish this screen.
     */
    @SuppressLint({"CheckResult"})
    public void openAlbumWeb() {
        ViewAlbumReq viewAlbumReq = new ViewAlbumReq();
        viewAlbumReq.setDeviceId(this.accountManager.getCurrentDevice().getImei());
        this.lifecycleBinder.bind(this.apiService.getAlbumPage(viewAlbumReq), this).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new ErrorHandlingObserver<CommonAlbumResponse>() {
            @Override
            public void onFailure(CommonAlbumResponse response) {
                super.onFailure(response);
                CloudAlbumStatusActivity.this.finish();
            }

            @Override
            public void onSuccess(CommonAlbumResponse response) {
                startActivity(new Intent(CloudAlbumStatusActivity.this, WebActivity.class).putExtra("adUrl", response.getData()));
                CloudAlbumStatusActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.bg_color));
        this.binding = ActivityCloudAlbumStatusBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        CloudAlbumComponent.builder().appComponent(MyApplication.getAppComponent()).appModule(new AppModule()).build().inject(this);
        // The status query starts first, but its reply comes back asynchronously. So the
        // extra-based prompt below is set up at once and may later be replaced by whatever the
        // reply's branch shows.
        viewAlbumStatus();
        // Value 2 presets the alternate prompt and 1 the access prompt. The default 0, used when
        // the extra is absent, or any other value leaves the inflated layout as it is until the
        // reply arrives.
        int intExtra = getIntent().getIntExtra("type_notify_album", 0);
        if (intExtra == 2) {
            showAlternateStatus();
        } else if (intExtra == 1) {
            showAuthPrompt();
        }
    }

    @SuppressLint({"CheckResult"})
    public void viewAlbumStatus() {
        ViewAlbumReq viewAlbumReq = new ViewAlbumReq();
        viewAlbumReq.setPhone(this.accountManager.getCurrentUser().getPhone());
        viewAlbumReq.setDeviceId(this.accountManager.getCurrentDevice().getImei());
        viewAlbumReq.setOpenid(this.accountManager.getCurrentUser().getOpenid());
        this.lifecycleBinder.bind(this.apiService.viewAlbum(viewAlbumReq), this).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new ErrorHandlingObserver<CommonAlbumResponse>() {
            @Override
            public void onFailure(CommonAlbumResponse response) {
                // These four codes share one branch: toast the server message and show the
                // alternate prompt. For example, 1206 instead switches to the access prompt, and
                // 1214 toasts, launches CloudAlbumActivity and clears loading.
                if (response.getCode() == 1208 || response.getCode() == 1211 || response.getCode() == 1217 || response.getCode() == 1218) {
                    ToastUtils.showText(response.getMsg());
                    CloudAlbumStatusActivity.this.showAlternateStatus();
                } else if (response.getCode() == 1206) {
                    ToastUtils.showText(response.getMsg());
                    CloudAlbumStatusActivity.this.showAuthPrompt();
                } else if (response.getCode() == 1209) {
                    ToastUtils.showText(response.getMsg());
                    CloudAlbumStatusActivity.this.openAlbumWeb();
                } else if (response.getCode() == 1214) {
                    ToastUtils.showText(response.getMsg());
                    CloudAlbumStatusActivity.this.openCloudAlbum();
                    CloudAlbumStatusActivity.this.hideLoading();
                } else if (response.getCode() == 1219) {
                    // 1219 and 1220 show a dialog without a toast, and each dialog's cancel action
                    // clears loading. For 1220, confirming starts checkAlbumAuth instead.
                    CloudAlbumStatusActivity.this.showConfirmDialog();
                } else if (response.getCode() == 1220) {
                    CloudAlbumStatusActivity.this.showOpenAlbumDialog();
                } else {
                    // Any code not listed toasts the server message, clears loading and keeps the
                    // current prompt.
                    ToastUtils.showText(response.getMsg());
                    CloudAlbumStatusActivity.this.hideLoading();
                }
            }

            @Override
            public void onSuccess(CommonAlbumResponse response) {
                // The returned data becomes the web address. Unlike openAlbumWeb, this screen is
                // not finished, so it stays in the back stack behind WebActivity.
                startActivity(new Intent(CloudAlbumStatusActivity.this, WebActivity.class).putExtra("adUrl", response.getData()));
                CloudAlbumStatusActivity.this.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Logs the message first, then lets the base handler run, then clears loading.
                Logs.error("CloudAlbumStatusActivity", "viewAlbum error:" + e.getMessage());
                super.onError(e);
                CloudAlbumStatusActivity.this.hideLoading();
            }
        });
    }

    public void openCloudAlbum() {
        // Opens the separate apply screen and leaves this one open underneath.
        startActivity(new Intent(this, CloudAlbumActivity.class));
    }

    @Override
    public int getTitleRes() {
        return R.string.title_cloud_album;
    }
}
