package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * What LoginPresenter reports to the login screen about the login and SMS-code requests.
 */
public interface LoginView {
    void showLoading3();

    void hideLoading();

    void onCodeSent();

    void onRequestFailed(BaseResponse response);

    void onLoginFailed(BaseResponse data);

    void onAccountBound();

    void onComplete();

    void onError();

    void onRetry();
}
