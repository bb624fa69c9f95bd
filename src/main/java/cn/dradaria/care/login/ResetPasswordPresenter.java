/*
 * Submits a password reset: the phone number, the SMS code and the new password go to the server
 * in one request, with the password encrypted first by CryptoUtils.encryptAesGcm. The request runs
 * on the IO scheduler with two retries and a ten-second timeout, and its callbacks arrive on the
 * main thread. Results go to an attached SetPasswordView, held in a field that setView sets and
 * detachView clears; each callback checks that field for null before updating the screen.
 */
package cn.dradaria.care.login;

import android.view.View;

import cn.dradaria.care.user.newaccount.request.ResetpasswordRequestInternal;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.room.MyDataBase;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.ApiService;
import unnamed.CryptoUtils;
import unnamed.LifecycleAware;
import unnamed.SetPasswordView;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.UserManager;

final class ResetPasswordPresenter implements LifecycleAware {
    SetPasswordView view;
    private final ApiService api;

    ResetPasswordPresenter(ApiService api, UserManager deviceRepository, MyDataBase database) {
        this.api = api;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Lets callbacks that finish after the screen is gone skip the UI.
     */
    public void detachView() {
        this.view = null;
    }

    /**
     * Only the encrypted form of the password is set on the request; the plain text is not placed
     * in it.
     */
    public void resetPassword(String phone, String captcha, String password) {
        ResetpasswordRequestInternal resetPasswordRequest = new ResetpasswordRequestInternal();
        resetPasswordRequest.setPhone(phone);
        resetPasswordRequest.setCode(captcha);
        resetPasswordRequest.setPassword(CryptoUtils.encryptAesGcm(password));

        // retry(2) allows up to three attempts; because timeout follows retry, the ten-second
        // limit spans all of them rather than each one.
        api.resetPassword(resetPasswordRequest)
                .subscribeOn(Schedulers.io())
                .retry(2L)
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void showError(BaseResponse o) {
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
                            view.showSuccessDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.debugWithTag("RegisterPresenter", "sendcaptcha onError:" + e.toString());
                        super.onError(e);
                        // A SocketTimeoutException or TimeoutException goes to onTimeout and any other error goes to
                        // onError. Both branches hide the loading indicator first.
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
                        // Progress appears as soon as the request is subscribed, before any
                        // network result comes back.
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
     * Call before resetPassword so that onSubscribe finds a view to show progress on.
     */
    public void setView(SetPasswordView deviceView) {
        this.view = deviceView;
    }

}
