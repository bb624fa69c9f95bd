/*
 * Drives the watch-unbind screen: it supplies the account name, requests an SMS verification code
 * of type "unbind" and submits the unbind request, reporting each outcome to the ResetWatchView.
 * Both requests run on the io scheduler and deliver their results on the main thread. Before the
 * view hears of a successful unbind, the unbind chain deletes the current device from the local
 * database and clears it in UserManager on an io thread.
 */
package cn.dradaria.care.activities.reset_watch;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.dradaria.care.user.newaccount.request.SendcaptchaRequestInternal;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import unnamed.BaseView2;
import unnamed.BasePresenter2;
import unnamed.LifecycleAware;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.ResetWatchView;
import unnamed.ResponseObserver;
import unnamed.ResponseObserver2;
import unnamed.RxSchedulers;
import unnamed.UserManager;

public class ResetWatchPresenter extends BasePresenter2<ResetWatchView, ActivityEvent> implements LifecycleAware {
    private final NubiaCareApi api;
    private final UserManager userManager;
    private final MyDataBase dataBase;

    public ResetWatchPresenter(BaseView2 baseView, LifecycleSubject<ActivityEvent> lifecycleSubject, LifecycleSubject2<ActivityEvent> activityEventLifecycleSubject, Picasso picasso, NubiaCareApi nubiaCareApi, UserManager userManager,MyDataBase myDataBase) {
        super(baseView, lifecycleSubject, activityEventLifecycleSubject);
        this.api = nubiaCareApi;
        this.userManager = userManager;
        this.dataBase = myDataBase;
    }

    /**
     * Neither attach nor detach needs any setup or cleanup here.
     */
    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }


    /**
     * Runs inside doOnNext on an io thread. A non-zero response code leaves local state alone.
     * Code 0 deletes the current device's row and then sets the current device to null; the delete
     * must come first because it uses the device that getCurrentDevice still returns.
     */
    private void deleteBoundDevice(BaseResponse baseResponse) throws Throwable {
        if (baseResponse.getCode() != 0) {
            return;
        }
        dataBase.getDeviceInfoDao().delete(this.userManager.getCurrentDevice());
        this.userManager.setCurrentDevice(null);
    }

    /**
     * The email wins when present; the phone number is the fallback when the email is null or
     * empty.
     */
    public String getAccountName() {
        return TextUtils.isEmpty(this.userManager.getUserInfo().getEmail()) ? this.userManager.getUserInfo().getPhone() : this.userManager.getUserInfo().getEmail();
    }

    /**
     * The account goes into the phone field whether it is an email or a phone number, together
     * with the unbind code type and the user's access token.
     */
    public void sendCaptcha(String account) {
        SendcaptchaRequestInternal sendcaptchaRequestInternal = new SendcaptchaRequestInternal();
        sendcaptchaRequestInternal.setPhone(account);
        sendcaptchaRequestInternal.setVerificationCodeType("unbind");
        sendcaptchaRequestInternal.setToken( this.userManager.getUserInfo().getAccesstoken());
        // Errors are retried up to two more times. The 10-second timeout comes after retry, so it
        // limits the whole attempt, retries included. This chain is not bound to the lifecycle, so
        // each callback checks view for null.
        this.api.sendCaptcha(sendcaptchaRequestInternal)
                .subscribeOn(Schedulers.io())
                .retry(2L)
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void showError(BaseResponse baseResponse) {
                        Logs.infoWithTag("ResetWatchPresenter", "sendcaptcha onFailure:");
                        BaseView2 baseView2 = ResetWatchPresenter.this.view;
                        if (baseView2 != null) {
                            ((ResetWatchView) baseView2).onSendCaptchaFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        Logs.debugWithTag("ResetWatchPresenter", "sendcaptcha onSuccess:");
                        BaseView2 baseView2 = ResetWatchPresenter.this.view;
                        if (baseView2 != null) {
                            ((ResetWatchView) baseView2).onSendCaptchaSuccess();
                        }
                    }

                    // Socket timeouts go to onTimeout and all other errors go to onError; on this
                    // screen both only hide the loading indicator.
                    @Override
                    public void onError(Throwable e) {
                        Logs.infoWithTag("ResetWatchPresenter", "sendcaptcha onError:" + e.toString());
                        super.onError(e);
                        if (e instanceof SocketTimeoutException) {
                            BaseView2 baseView2 = ResetWatchPresenter.this.view;
                            if (baseView2 != null) {
                                ((ResetWatchView) baseView2).onTimeout();
                                return;
                            }
                            return;
                        }
                        BaseView2 baseView2 = ResetWatchPresenter.this.view;
                        if (baseView2 != null) {
                            ((ResetWatchView) baseView2).onError();
                        }
                    }
                });
    }

    /**
     * Sends the screen's open_id, the user's own openid and access token, the current device's
     * IMEI and the typed code; a current device must be set, because its IMEI is read while the
     * request is built. The chain is bound to the lifecycle subject, and deleteBoundDevice runs on
     * io before the switch to the main thread. The view gets onResult with type 1, and either code
     * 0 or code 2 with the exception message.
     */
    @SuppressLint({"CheckResult"})
    public void unbindDevice(String openId, String code) {
        lifecycleProvider.bindToLifecycle(this.api.unbindRelatedDeviceByCode(openId, userManager.getUserInfo().getOpenid(), userManager.getUserInfo().getAccesstoken(), userManager.getCurrentDevice().getImei(), code), lifecycleSubject).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doOnNext(response -> ResetWatchPresenter.this.deleteBoundDevice(response)).observeOn(RxSchedulers.mainThread()).subscribeWith(new ResponseObserver2<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ((ResetWatchView) ResetWatchPresenter.this.view).onResult(1, 0, "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ((ResetWatchView) ResetWatchPresenter.this.view).onResult(1, 2, e.getMessage());
            }
        });
    }
}
