package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * What the login ResetPasswordPresenter reports to the set-new-password screen.
 */
public interface SetPasswordView extends BaseView2 {
    void showSuccessDialog();

    void showFailureDialog(BaseResponse response);

    void showErrorToast();

    void onDialogHidden();

    void onRetry();

    void onError();
}
