/*
 * Holds the user on a waiting screen while a device confirms a binding request for the IMEI passed
 * as bind_imei, and reports the outcome to the caller as a boolean INTENT_DATA extra with
 * RESULT_OK. A countdown and EventBus bind-confirm events run side by side. An agree event from
 * the matching device and openId asks the presenter to confirm the bind; the success callback
 * returns true, and the rejection, error and timeout callbacks return false. An expired countdown
 * or a non-agree event shows a retry button that returns false, and the shared retryShown flag
 * means it is inflated once.
 */
package cn.dradaria.care.activities.bind_result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import bindconfirm.WaitDeviceConfirmPresenter;
import bindconfirm.WaitDeviceConfirmView;


import cn.dradaria.care.R;
import cn.dradaria.common.utils.Logs;

import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.mqtt.event.DeviceConfirmBindEvent;

import databinding.ActivityWaitDeviceConfirmBinding;

import unnamed.ActivityModule;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StatusBarUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public class WaitDeviceConfirmActivity extends RxBaseActivity implements WaitDeviceConfirmView {

    private ActivityWaitDeviceConfirmBinding binding;

    @Inject
    WaitDeviceConfirmPresenter presenter;

    private final String tag = "WaitDeviceConfirmActivity";

    /**
     * Number of countdown ticks; the last tick, value 60, arrives 59 × 1050 ms ≈ 62 s after the
     * screen opens.
     */
    private final int max = 60;

    /**
     * Device id from the bind_imei extra; bind events for any other device id are ignored.
     */
    private String imei;

    /**
     * Handle of the countdown subscription, kept so onDestroy can stop the timer.
     */
    private Disposable disposable;

    /**
     * Set once the retry stub is inflated, by the countdown or by a non-agree event; a ViewStub
     * can be inflated only once, so both paths check this first.
     */
    private boolean retryShown;

    /**
     * Emits 1 to max, the first at once and then every 1050 ms, on the computation scheduler, and
     * delivers them on the main thread where the views are touched.
     */
    private void startCountdown() {
        //开始计时器。
        Observable.intervalRange(1, max, 0, 1050, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())  // 用于指定分发事件的调度器
                .observeOn(AndroidSchedulers.mainThread())  //用于指定接收
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Ticks can still arrive while the activity is closing; skipping them
                        // keeps views of a finishing activity untouched.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // Shows the ticks left, e.g. tick 1 shows 59 and tick 60 shows 00.
                        binding.tvCountdown.setText(String.format("%02d", max - aLong));
                        // Only the final tick, aLong == max, passes; the retry button then lets
                        // the user leave with a false result.
                        if (aLong >= max && !retryShown) {
                            retryShown = true;
                            View view = binding.stubRetry.inflate();
                            AppCompatButton btn_retry_bind = view.findViewById(R.id.btn_retry_bind);
                            btn_retry_bind.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.putExtra("INTENT_DATA", false);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            });
                        }
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onDestroy can dispose the countdown.
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The only path that returns true, telling the caller the bind succeeded.
     */
    @Override
    public void onConfirmSuccess() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_DATA", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Rejection, error and timeout all return the same false result as the retry button.
     */
    @Override
    public void onConfirmRejected() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_DATA", false);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void initView() {
        // Fills the presenter field; onCreate calls presenter.setView right after super.onCreate,
        // so injection must be done by then.
        DaggerWaitDeviceConfirmComponent.builder().appComponent(MyApplication.getAppComponent()).activityModule(new ActivityModule()).build().inject(this);
    }

    @Override
    public void initData2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableTitlebar();
        imei = this.getIntent().getStringExtra("bind_imei");
        binding = ActivityWaitDeviceConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must follow injection, since presenter is only set by the component.
        presenter.setView(this);
        StatusBarUtils.setTranslucent(this, null);
        // Bind-confirm events reach this screen only while registered; onDestroy unregisters.
        EventBus.getDefault().register(this);
        startCountdown();
    }

    /**
     * Not calling super keeps the screen open, so it closes only through one of the result paths.
     */
    @Override
    public void onBackPressed() {
        // 等待确认期间屏蔽返回键
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        disposable = null;
        // Clears the view reference handed to the presenter in onCreate.
        presenter.setView(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        showLoading(R.string.network_loading);
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//接收事件处理。
    public void onDeviceBindConfirmEvent(DeviceConfirmBindEvent event) {
        Logs.info(tag, "onDeviceBindConfirmEvent " + new Gson().toJson(event));
        // Drops events for another device or for an openId other than the presenter's, so only the
        // request this screen waits for is handled.
        if (!imei.equals(event.getDeviceId())||!presenter.getOpenId().equals(event.getOpenId())){
            //非目标儿童设备ID
            return;
        }
        // An agree action asks the presenter to confirm the bind; any other action falls to the
        // retry button.
        if ("agree".equals(event.getAction())){
            presenter.confirmBind(presenter.getOpenId(),imei);
        }else if (!retryShown) {
            retryShown = true;
            View view = binding.stubRetry.inflate();
            AppCompatButton btn_retry_bind = view.findViewById(R.id.btn_retry_bind);
            btn_retry_bind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("INTENT_DATA", false);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onError() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_DATA", false);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onConfirmTimeout() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_DATA", false);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
