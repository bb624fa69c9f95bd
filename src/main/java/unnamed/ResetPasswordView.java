package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * What the account ResetPasswordPresenter reports to the reset-password screen.
 */
public interface ResetPasswordView {
    void showLoading();

    void hideLoading();

    void onResetSuccess();

    void onResetFailed(BaseResponse response);

    void onComplete();

    void onError();
}
