/*
 * Sends a password reset request for a phone number and reports the result to an attached view. It
 * also wipes the locally stored user and device data when asked. resetPassword builds the request
 * from the phone, the code and the password encrypted with CryptoUtils.encryptAesGcm. It runs the
 * call on the io scheduler, retries it, limits its time and delivers the result on the main
 * thread. The view lives in a mutable field set by attachView and cleared by detachView. Every
 * callback checks that field for null, so results that arrive after detach are dropped.
 */
package cn.dradaria.care.user_data;

import cn.dradaria.care.user.newaccount.request.ResetpasswordRequestInternal;
import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.room.MyDataBase;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import unnamed.ApiService;
import unnamed.CryptoUtils;
import unnamed.LifecycleAware;
import unnamed.ResetPasswordView;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.UserManager;
import io.reactivex.rxjava3.disposables.Disposable;

final class ResetPasswordPresenter implements LifecycleAware {
    private final MyDataBase database;
    private final ApiService apiService;
    private final UserManager sessionStore;
    /**
     * Null until attachView and again after detachView; the callbacks read it when the result
     * arrives, not when the request starts.
     */
    ResetPasswordView view;

    public ResetPasswordPresenter(ApiService apiService,
                                  UserManager sessionStore, MyDataBase database) {

        this.apiService = apiService;
        this.sessionStore = sessionStore;
        this.database = database;
    }

    /**
     * Empties both local tables and then clears the session user, leaving no cached account or
     * device rows behind.
     */
    public void clearUserData() {
        database.getUserInfoDao().deleteAll();
        database.getDeviceInfoDao().deleteAll();
        sessionStore.setUser(null);
    }

    public void detachView() {
        this.view = null;
    }

    public void resetPassword(String phone, String captcha, String password) {
        ResetpasswordRequestInternal resetpasswordRequestInternal = new ResetpasswordRequestInternal();
        resetpasswordRequestInternal.setPhone(phone);
        resetpasswordRequestInternal.setCode(captcha);
        // Only the password is encrypted; the phone and the code go out as given.
        resetpasswordRequestInternal.setPassword(CryptoUtils.encryptAesGcm(password));
        // retry(2) resubscribes up to twice, so there are at most three attempts. Because timeout
        // sits after retry, its 10 seconds span all attempts together. For example, three failures
        // at 3 s each reach onError with the third error at 9 s. If the attempts run past 10 s in
        // total, the timeout fires instead and is not retried.
        apiService.resetPassword(resetpasswordRequestInternal)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .retry(2L)
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    // Failure path that carries a server response: the progress is hidden before
                    // the response goes to the view.
                    @Override
                    public void showError(BaseResponse response) {
                        Logs.debugWithTag("RegisterPresenter", "sendcaptcha onFailure:");
                        if (view != null) {
                            view.hideLoading();
                            view.onResetFailed(response);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        Logs.debugWithTag("RegisterPresenter", "sendcaptcha onSuccess:");
                        if (view != null) {
                            view.hideLoading();
                            view.onResetSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 请求错误
                        Logs.debugWithTag("RegisterPresenter", "sendcaptcha onError:" + e.toString());
                        // The base observer handles the error first; the view is updated only
                        // after that.
                        super.onError(e);
                        // A timeout and any other error both go to onError. Both
                        // hide the progress first.
                        if (e instanceof SocketTimeoutException) {
                            if (view != null) {
                                view.hideLoading();
                                view.onError();
                            }
                        } else {
                            if (view != null) {
                                view.hideLoading();
                                view.onError();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // showLoading here pairs with the hideLoading in each terminal callback,
                        // so the progress opened at subscribe time is always closed by the result.
                        super.onSubscribe(d);
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                });
    }

    /**
     * The lifecycle hooks do nothing; only detachView stops results from reaching a view.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    public void attachView(ResetPasswordView view) {
        this.view = view;
    }

    @Override
    public void onStop() {

    }
}
