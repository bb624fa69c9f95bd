/*
 * Shows one apply button that sends the current device's identifier to the cloud-album application
 * endpoint and toasts a confirmation when the server accepts it. onCreate inflates the layout and
 * injects the account manager, API service and lifecycle binder through the component. Only then
 * does it wire the button, so the injected fields are set before any click can reach requestAlbum.
 */
package cn.dradaria.care.activities.cloud_album;

import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.request.ViewAlbumReq;
import cn.dradaria.care.response.CommonAlbumResponse;

import com.lk.baselibrary.MyApplication;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.UserManager;
import unnamed.ActivityCloudAlbumBinding;
import unnamed.ApiService;
import unnamed.AppModule;
import unnamed.ResponseObserver2;
import unnamed.LifecycleSubject2;
import unnamed.RxSchedulers;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

public class CloudAlbumActivity extends BaseActivity {
    UserManager accountManager;
    ApiService apiService;
    LifecycleSubject2<ActivityEvent> lifecycleBinder;
    private ActivityCloudAlbumBinding binding;

    private void onApplyClick(View v) {
        requestAlbum();
    }

    private void requestAlbum() {
        ViewAlbumReq viewAlbumReq = new ViewAlbumReq();
        viewAlbumReq.setDeviceId(this.accountManager.getCurrentDevice().getImei());
        // The call is bound to this activity through lifecycleBinder. RxJava subscribes it on the
        // IO scheduler wherever subscribeOn sits in the chain, and observeOn hands the reply to
        // the main thread, where the toast and hideLoading may touch the UI.
        this.lifecycleBinder.bind(this.apiService.applyCloudAlbum(viewAlbumReq), this).observeOn(RxSchedulers.mainThread()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(new ResponseObserver2<CommonAlbumResponse>() {
            @Override
            public void onSuccess(CommonAlbumResponse response) {
                CloudAlbumActivity.this.hideLoading();
                ToastUtils.showRes(R.string.submit_success);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.bg_color));
        this.binding = ActivityCloudAlbumBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // This must run before the button is wired on the next line, since requestAlbum reads
        // accountManager, apiService and lifecycleBinder, and only this injection sets them.
        CloudAlbumComponent.builder().appComponent(MyApplication.getAppComponent()).appModule(new AppModule()).build().inject(this);
        this.binding.btnApply.setOnClickListener(view -> onApplyClick(view));
    }

    @Override
    public int getTitleRes() {
        return R.string.title_cloud_album;
    }
}
