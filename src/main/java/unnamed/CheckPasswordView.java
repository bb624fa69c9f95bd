package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * What CheckPasswordPresenter reports to the password check before cancelling the account.
 */
public interface CheckPasswordView {
    void onRetry();

    void hideLoading();

    void navigateToDestroyAccount();

    void onResponse(BaseResponse response);

    void onError();

    void releaseResources();
}
