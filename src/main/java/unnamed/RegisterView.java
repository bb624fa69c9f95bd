package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * What RegisterPresenter reports to the registration screen: the code request, the code login and
 * where to go afterwards.
 */
public interface RegisterView extends BaseView2 {
    void onCodeSent();

    void onRequestFailed(BaseResponse response);

    void onRegisterFailed(BaseResponse response);

    void onLoginSuccess();

    void goToBankMain(String uuid);

    void onAccountBound();

    void onComplete();

    void onError();

    void onRetry();
}
