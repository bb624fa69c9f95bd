/*
 * Drives the second step of cancelling an account for a view that may attach and detach at any
 * time. sendVerificationCode and checkVerificationCode each build a request and hand it to send.
 * send runs the request off the main thread with a ten-second limit and delivers the outcome on
 * the main thread to whichever view is attached at that moment. The codeStep flag passed by the
 * caller picks which callbacks a result reaches. clearLoginInfo stands apart: it touches only the
 * local database and the MqttManager instance.
 */
package unnamed;

import cn.dradaria.care.user.newaccount.request.DestoryAccountRequest;
import cn.dradaria.care.user.newaccount.request.SendcaptchaRequestInternal;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Cancels the account: sends an SMS code to the account's phone, then asks the server to destroy
 * the account with that code (step 2; CheckPasswordPresenter's password check is step 1). Results go to the attached view, if any.
 */
public class SecurityVerificationPresenter {
    private final ApiService apiService;
    private final UserManager userManager;
    private final MyDataBase database;
    /**
     * Null between detachView and the next attachView. Every callback checks it, so a result that
     * arrives after the screen has detached is dropped.
     */
    private SecurityVerificationView view;

    public SecurityVerificationPresenter(ApiService apiService, UserManager userManager, MyDataBase database) {
        this.apiService = apiService;
        this.userManager = userManager;
        this.database = database;
    }

    public void attachView(SecurityVerificationView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public String getPhone() {
        UserInfo userInfo = userManager.getUserInfo();
        // Returns null when no user is stored.
        return userInfo == null ? null : userInfo.getPhone();
    }

    public void sendVerificationCode(String phone) {
        SendcaptchaRequestInternal request = new SendcaptchaRequestInternal();
        request.setPhone(phone);
        request.setVerificationCodeType("destroy");
        send(apiService.sendCaptcha(request), true);
    }

    public void checkVerificationCode(String phone, String code) {
        UserInfo userInfo = userManager.getUserInfo();
        DestoryAccountRequest request = new DestoryAccountRequest();
        request.setLoginName(phone);
        request.setCode(code);
        request.setDestinationType("phone");
        request.setStep(2);
        // When no user is stored, the request goes out with a null token.
        request.setToken(userInfo == null ? null : userInfo.getAccesstoken());
        send(apiService.destroyAccount(request), false);
    }

    /**
     * Runs one request; codeStep tells the code request from the destroy request in the view
     * callbacks.
     */
    private void send(Observable<BaseResponse> call, boolean codeStep) {
        // A call that takes longer than 10 seconds fails with a TimeoutException, which reaches
        // onError the same way a network failure does.
        call.subscribeOn(Schedulers.io())
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void showError(BaseResponse response) {
                        if (view != null) {
                            view.hideLoading();
                            if (codeStep) {
                                view.showSendCodeError(response);
                            } else {
                                view.showVerifyError(response);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            view.hideLoading();
                            if (codeStep) {
                                view.onCodeSent();
                            } else {
                                view.onAccountDestroyed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The parent's handling runs first. Then the spinner is hidden and the
                        // view gets the generic onError, not the step-specific error callback.
                        super.onError(throwable);
                        if (view != null) {
                            view.hideLoading();
                            view.onError();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown at subscription, as soon as the request starts; each of
                        // the three outcome callbacks above hides it again.
                        super.onSubscribe(d);
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                });
    }

    /**
     * Forgets the cancelled account on this phone: its user and device rows and the MQTT link.
     */
    public void clearLoginInfo() {
        database.getUserInfoDao().deleteAll();
        database.getDeviceInfoDao().deleteAll();
        MqttManager.getInstance().disconnect2();
    }
}
