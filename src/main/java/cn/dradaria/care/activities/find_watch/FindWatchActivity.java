/*
 * Screen with one confirm button that sends a system-config request for the current watch and
 * reports success in a toast. Its UserManager, ApiService and lifecycle subject are assigned by
 * FindWatchComponent through FindWatchInjector at the end of onCreate, and the click handler
 * depends on that injection having happened.
 */
package cn.dradaria.care.activities.find_watch;

import android.os.Bundle;
import android.view.View;

import cn.dradaria.care.R;
import cn.dradaria.care.base.mvp.BaseActivity;
import cn.dradaria.care.request.ModifyConfigRequest;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.ApiService;
import unnamed.FindWatchBinding;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class FindWatchActivity extends BaseActivity {

    private FindWatchBinding binding;

    /**
     * These fields are package-private rather than private because FindWatchInjector in the same
     * package writes them directly.
     */
    UserManager accountManager;


    ApiService apiService;

    LifecycleSubject2<ActivityEvent> lifecycleProvider;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.s1));
        binding = FindWatchBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // The listener is attached before injection, but clicks are only delivered after onCreate
        // returns, by which time the fields are filled in.
        initClickListener();

        FindWatchComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setNetworkModule(new NetworkModule())
                .build()
                .inject(this);
    }

    @Override
    public int getTitleRes() {
        return R.string.find_watch;
    }

    private void initClickListener() {
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(final View view) {
        sendConfigRequest();
    }

    /**
     * Shows the loading indicator, then builds a request carrying the IMEI from the current device
     * info and type code 4. The request goes through setSystemConfig, and the call is bound to
     * this activity's lifecycle through lifecycleProvider.
     */
    public void sendConfigRequest() {
        showLoading();
        ModifyConfigRequest request = new ModifyConfigRequest();
        request.setDeviceId(accountManager.getDeviceInfo().getImei());
        request.setType(4);


        // Network work subscribes on the io scheduler, and callbacks are delivered on the main
        // thread, so the toast and hideLoading run on the UI thread.
        lifecycleProvider.bind(apiService.setSystemConfig(request),this)
                .observeOn(RxSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseObserver2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.show(R.string.find_watch_success);
                    }

                    // onError is not overridden here, so this override is the only place in this
                    // class that hides the loading indicator.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }
}
