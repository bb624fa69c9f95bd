package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * What UserDataPresenter reports to the account and security screen: push switch, version, the
 * device check before cancelling the account, and the sign-out.
 */
public interface UserDataView {
    void showLoading();

    void showProgress();

    void hideProgress();

    void onGetStatusSuccess(int status);

    void onGetStatusFailure(BaseResponse response);

    void onSetStatusSuccess(int status);

    void onSetStatusFailure(BaseResponse response);

    void onNewVersion(String version);

    void onRequestFailure(BaseResponse response);

    void toUnbindDevices();

    void toCheckPassword();

    void onSignOutSuccess();

    void onError();
}
