package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * What RegisterPresenter2 reports to the SMS-code screen of the forgotten-password flow.
 */
public interface SmsCodeView extends BaseView2 {
    void showCodeSentDialog();

    void showFailureDialog(BaseResponse response);

    void navigateToSetPassword();

    void showErrorToast();

    void onDialogHidden();

    void onRetry();

    void onSuccess(BaseResponse result);

    void onError();
}
