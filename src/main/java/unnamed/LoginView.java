package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * What LoginPresenter reports to the login screen about the login and SMS-code requests.
 */
public interface LoginView extends BaseView2 {
    void onCodeSent();

    void onRequestFailed(BaseResponse response);

    void onLoginFailed(BaseResponse data);

    void onAccountBound();

    void onComplete();

    void onError();

    void onRetry();
}
