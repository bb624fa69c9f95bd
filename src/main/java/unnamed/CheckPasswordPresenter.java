/*
 * Sends step 1 of the account cancel request, with the stored user's token and the entered
 * password encrypted, and turns the answer into calls on the attached CheckPasswordView.
 * attachView must come before checkPassword for any callback to reach the screen; answers that
 * arrive after detachView are dropped by the null checks. getPhoneNumber reads the same stored
 * user so the login name can be filled in.
 */
package unnamed;

import cn.dradaria.care.user.newaccount.request.DestoryAccountRequest;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Step 1 of cancelling the account: the server checks the account's password (sent encrypted, as
 * at login) before the cancel notice opens.
 */
public class CheckPasswordPresenter {
    private final ApiService apiService;
    private final UserManager userManager;
    /**
     * Null before attachView and after detachView; every callback checks it, since the request can
     * finish after the screen has gone.
     */
    private CheckPasswordView view;

    public CheckPasswordPresenter(ApiService apiService, UserManager userManager, MyDataBase database) {
        this.apiService = apiService;
        this.userManager = userManager;
    }

    public void attachView(CheckPasswordView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public String getPhoneNumber() {
        UserInfo userInfo = userManager.getUserInfo();
        return userInfo == null ? null : userInfo.getPhone();
    }

    public void checkPassword(String phone, String password) {
        UserInfo userInfo = userManager.getUserInfo();
        DestoryAccountRequest request = new DestoryAccountRequest();
        request.setStep(1);
        request.setLoginName(phone);
        // The password is sent only in the form CryptoUtils.encryptAesGcm returns. A missing
        // stored user sends a null token rather than failing here.
        request.setPassword(CryptoUtils.encryptAesGcm(password));
        request.setToken(userInfo == null ? null : userInfo.getAccesstoken());
        // The work runs on the io scheduler and results come back on the main thread. An answer
        // slower than 10 seconds ends the stream with a timeout error, which reaches onError.
        apiService.destroyAccount(request)
                .subscribeOn(Schedulers.io())
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    // Each ending path calls releaseResources first and then the call for its
                    // outcome: a server error goes to onResponse, success to
                    // navigateToDestroyAccount, and a transport error or timeout to onError.
                    @Override
                    public void showError(BaseResponse response) {
                        super.showError(response);
                        if (view != null) {
                            view.releaseResources();
                            view.onResponse(response);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            view.releaseResources();
                            view.navigateToDestroyAccount();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                            view.releaseResources();
                            view.onError();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // onRetry is called at subscription, before any answer arrives.
                        super.onSubscribe(d);
                        if (view != null) {
                            view.onRetry();
                        }
                    }
                });
    }
}
