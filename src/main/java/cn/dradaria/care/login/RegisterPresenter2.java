/*
 * Drives the SMS-code steps of a password-reset flow. sendCaptcha asks the server to send a code
 * to a phone number, and checkVrCode submits the phone number and the entered code; both requests
 * carry the "forgetpwd" verification type. Each request runs on the IO scheduler, is retried up to
 * twice and is bounded by a ten-second timeout. Its callbacks are delivered on the main thread to
 * the attached SmsCodeView. setView fills that shared view field and detachView clears it, so
 * every callback checks it for null before touching the UI; the lifecycle hooks are empty.
 */
package cn.dradaria.care.login;

import android.view.View;

import cn.dradaria.care.user.newaccount.request.CheckVrCodeRequest;
import cn.dradaria.care.user.newaccount.request.SendcaptchaRequestInternal;
import cn.dradaria.common.utils.Logs;

import com.google.gson.Gson;
import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.ApiService;
import unnamed.LifecycleAware;
import unnamed.SmsCodeView;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

final class RegisterPresenter2 implements LifecycleAware {
    /**
     * Set by setView and cleared by detachView; a response that arrives after detach finds null
     * here and makes no UI calls.
     */
    SmsCodeView view;
    private final ApiService api;

    RegisterPresenter2(ApiService api) {
        this.api = api;
    }

    /**
     * Builds the check request and subscribes at once; the outcome arrives in one of the observer
     * callbacks below, and success moves the view on to the password-setting step.
     */
    public void checkVrCode(String phone, String captcha) {
        CheckVrCodeRequest checkVrCodeRequest = new CheckVrCodeRequest();
        checkVrCodeRequest.setDestination(phone);
        checkVrCodeRequest.setCode(captcha);
        checkVrCodeRequest.setVerificationCodeType("forgetpwd");
        // retry(2) resubscribes after an error, so at most three attempts are made. timeout sits
        // after retry, so the ten seconds cover all attempts together, and a timeout error is not
        // itself retried.
        api.checkVerificationCode(checkVrCodeRequest)
           .subscribeOn(Schedulers.io())
           .retry(2L)
           .timeout(10L, TimeUnit.SECONDS)
           .observeOn(RxSchedulers.mainThread())
           .subscribe(new ResponseObserver<BaseResponse>() {
               @Override
               public void showError(BaseResponse o) {
                   // Serialises the whole failure response with Gson for the log, then lets the
                   // base class handle it before the view is updated.
                   Logs.infoWithTag("RegisterPresenter", "checkVRCode onFailure:" + new Gson().toJson(o));
                   super.showError(o);
                   if (view != null) {
                       view.hideLoading();
                       view.showFailureDialog(o);
                   }
               }

               @Override
               public void onSuccess(BaseResponse baseResponse) {
                   Logs.debugWithTag("RegisterPresenter", "checkVRCode onSuccess:");
                   if (view != null) {
                       view.hideLoading();
                       view.navigateToSetPassword();
                   }
               }

               @Override
               public void onError(Throwable e) {
                   Logs.warnWithTag("RegisterPresenter", "checkVRCode onError:" + e.toString());
                   super.onError(e);
                   // Both a socket timeout and the TimeoutException from the timeout operator
                   // above lead to the toast; every other throwable goes to the view's generic
                   // error handler.
                   if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                       if (view != null) {
                           view.hideLoading();
                           view.showErrorToast();
                       }
                   } else if (view != null) {
                       view.hideLoading();
                       view.onError();
                   }
               }

               @Override
               public void onSubscribe(Disposable disposable) {
                   // The base class receives the disposable first, then progress is shown; every
                   // terminal callback hides it again.
                   super.onSubscribe(disposable);
                   if (view != null) {
                       view.showProgress(View.VISIBLE);
                   }
               }

           });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Once this runs, callbacks of requests still in flight skip all UI calls.
     */
    public void detachView() {
        this.view = null;
    }

    /**
     * 获取验证码
     */
    public void sendCaptcha(String phone) {
        // Uses the same scheduler, retry and timeout pipeline as checkVrCode; success shows the
        // code-sent dialog instead of navigating.
        SendcaptchaRequestInternal sendcaptchaRequest = new SendcaptchaRequestInternal();
        sendcaptchaRequest.setPhone(phone);
        sendcaptchaRequest.setVerificationCodeType("forgetpwd");
        api.sendVerificationCode(sendcaptchaRequest)
           .subscribeOn(Schedulers.io())
           .retry(2L)
           .timeout(10L, TimeUnit.SECONDS)
           .observeOn(RxSchedulers.mainThread())
           .subscribe(new ResponseObserver<BaseResponse>() {
               @Override
               public void showError(BaseResponse o) {
                   // Unlike the failure path in checkVrCode, this one does not pass the response
                   // to the base showError.
                   Logs.debugWithTag("RegisterPresenter", "sendcaptcha onFailure:");
                   if (view != null) {
                       view.hideLoading();
                       view.showFailureDialog(o);
                   }
               }

               @Override
               public void onSuccess(BaseResponse baseResponse) {
                   Logs.debugWithTag("RegisterPresenter", "sendcaptcha onSuccess:");
                   if (view != null) {
                       view.hideLoading();
                       view.showCodeSentDialog();
                   }
               }

               @Override
               public void onError(Throwable e) {
                   Logs.debugWithTag("RegisterPresenter", "sendcaptcha onError:" + e.toString());
                   super.onError(e);
                   if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                       if (view != null) {
                           view.hideLoading();
                           view.showErrorToast();
                       }
                   } else if (view != null) {
                       view.hideLoading();
                       view.onError();
                   }
               }

               @Override
               public void onSubscribe(Disposable disposable) {
                   super.onSubscribe(disposable);
                   if (view != null) {
                       view.showProgress(View.VISIBLE);
                   }
               }

           });

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Must be called before a request starts for its progress to appear, because onSubscribe reads
     * this field at subscription time.
     */
    public void setView(SmsCodeView deviceView) {
        this.view = deviceView;
    }

}
