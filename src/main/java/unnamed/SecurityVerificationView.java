/*
 * Callbacks of the cancel-account verification screen. showLoading and hideLoading bracket each
 * request, and each outcome arrives through its own method.
 */
package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * What SecurityVerificationPresenter reports to the cancel-account verification screen.
 */
public interface SecurityVerificationView {
    void showLoading();

    void hideLoading();

    void onCodeSent();

    void showSendCodeError(BaseResponse response);

    void showVerifyError(BaseResponse response);

    void onAccountDestroyed();

    void onComplete();

    void onError();
}
