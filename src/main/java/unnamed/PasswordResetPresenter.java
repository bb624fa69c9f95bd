/*
 * Presenter for the forgotten-password flow. It sends a verification code and checks one, each as
 * a "forgetpwd" request through ApiService, and reports results to an attached ResponseView.
 * attachView and detachView set and clear that view, and every callback checks it for null, so a
 * request that finishes after detachView updates nothing. Each request shows progress on subscribe
 * and hides it on every outcome before one more view call. getAccountName reads the current user
 * from UserManager.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import cn.dradaria.care.user.newaccount.request.CheckVrCodeRequest;
import cn.dradaria.care.user.newaccount.request.SendcaptchaRequestInternal;
import cn.dradaria.common.utils.Logs;

import com.google.gson.Gson;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.room.MyDataBase;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

//密码重置
public class PasswordResetPresenter
{
    private final ApiService apiService;

    private final UserManager userRepository;


    /**
     * Null until attachView is called and again after detachView; the callbacks read it when they
     * fire.
     */
    private ResponseView view;

    public PasswordResetPresenter(ApiService apiService, UserManager userRepository, MyDataBase userdb)
    {
        this.apiService = apiService;
        this.userRepository = userRepository;
    }


    /**
     * Sends the receiver and code to be checked. A failed response goes to showData, success to
     * showEmpty, a socket timeout to showLoading and any other error to onError.
     */
    public void checkVerificationCode(String receiver, String code)
    {
            CheckVrCodeRequest checkCode =  new CheckVrCodeRequest();
            checkCode.setDestination(receiver);
            checkCode.setCode(code);
            checkCode.setVerificationCodeType("forgetpwd");

          // The call runs on the io scheduler. retry(2) resubscribes up to two more times after an
          // error. The timeout sits after retry, so its 10 seconds cover the first attempt and all
          // retries together. Results are observed on RxSchedulers.mainThread().
          apiService.checkVrCode(checkCode).subscribeOn(
                  Schedulers.io())
                  .retry(2L)
                  .timeout(10L, TimeUnit.SECONDS)
                  .observeOn(RxSchedulers.mainThread())
                  .subscribe(new ResponseObserver<BaseResponse>()
                  {
                      @Override
                      public void showError(BaseResponse response)
                      {
                          Logs.infoWithTag("SetPasswordPresenter", "checkVRCode onFailure:" +
                                  new Gson().toJson(response)
                          );
                          // Unlike the failure handler in sendVerificationCode, this one also
                          // calls super.showError before updating the view.
                          super.showError(response);
                          if(view != null) {
                              view.hideProgress();
                              view.showData(response);
                          }
                      }

                      @Override
                      public void onSuccess(BaseResponse response)
                      {
                          Logs.debugWithTag("SetPasswordPresenter", "checkVRCode onSuccess:");
                          if(view != null) {
                              view.hideProgress();
                              view.showEmpty();
                          }
                      }

                      @Override
                      public void onError(Throwable throwable)
                      {
                          Logs.warnWithTag("SetPasswordPresenter", "checkVRCode onError:" +
                                  throwable.toString());
                          super.onError(throwable);
                          // Only a SocketTimeoutException from the call itself takes this branch.
                          // The timeout operator signals java.util.concurrent.TimeoutException,
                          // which goes to onError like any other failure.
                          if ((throwable instanceof SocketTimeoutException)) {
                              if(view != null) {
                                  view.hideProgress();
                                  view.showLoading();
                              }
                          }else {
                              if(view != null) {
                                  view.hideProgress();
                                  view.onError();
                              }
                          }
                      }

                      @Override
                      public void onSubscribe(Disposable d)
                      {
                          // super.onSubscribe receives the Disposable before progress is shown.
                          super.onSubscribe(d);
                          if(view != null) {
                              view.showProgress();
                          }
                      }
                  });
    }

    /**
     * Returns null when no user is stored. When AppUtils.isAvailable() is true, the phone number
     * is returned instead of the email, so a user with both gets the phone.
     */
    public String getAccountName()
    {
        UserInfo info = userRepository.getUserInfo();
        if(info == null){
            return null;
        }
        String emailAccount = info.getEmail();
        if(AppUtils.isAvailable()){
            emailAccount = info.getPhone();
        }
        return emailAccount;
    }

    public void detachView()
    {
          view = null;
    }


    /**
     * Requests a new code, with receiver stored through setPhone. A failed response goes to
     * onResponse and success to hideLoading; errors are handled as in checkVerificationCode.
     */
    public void sendVerificationCode(String receiver)
    {
           SendcaptchaRequestInternal sendCaptcha = new SendcaptchaRequestInternal();
           sendCaptcha.setPhone(receiver);
           sendCaptcha.setVerificationCodeType("forgetpwd");

          // Same retry, timeout and scheduler chain as checkVerificationCode.
          apiService.sendCaptcha(sendCaptcha).subscribeOn(Schedulers.io()).retry(2L)
                  .timeout(10L, TimeUnit.SECONDS).observeOn(RxSchedulers.mainThread())
                  .subscribe(new ResponseObserver<BaseResponse>()
                         {
                             @Override
                             public void showError(BaseResponse response)
                             {
                                 Logs.debugWithTag("SetPasswordPresenter", "sendcaptcha onFailure:");
                                 if(view != null) {
                                     view.hideProgress();
                                     view.onResponse(response);
                                 }
                             }

                             @Override
                             public void onSuccess(BaseResponse response)
                             {
                                 Logs.debugWithTag("SetPasswordPresenter", "sendcaptcha onSuccess:");
                                 if(view != null) {
                                     view.hideProgress();
                                     view.hideLoading();
                                 }
                             }

                             @Override
                             public void onError(Throwable throwable)
                             {
                                 Logs.debugWithTag("SetPasswordPresenter", "sendcaptcha onError:" +
                                                    throwable.toString());
                                 super.onError(throwable);
                                 if ((throwable instanceof SocketTimeoutException)) {
                                     if(view != null) {
                                         view.hideProgress();
                                         view.showLoading();
                                     }
                                 }else {
                                     if(view != null) {
                                         view.hideProgress();
                                         view.onError();
                                     }
                                 }
                             }

                             @Override
                             public void onSubscribe(Disposable d)
                             {
                                 super.onSubscribe(d);
                                 if(view != null) {
                                     view.showProgress();
                                 }
                             }
                         });
    }

    /**
     * Call before a request so its progress and results reach the view. A view attached
     * mid-request misses showProgress but still gets the later updates.
     */
    public void attachView(ResponseView paramBaseView)
    {
          view = paramBaseView;
    }
}
