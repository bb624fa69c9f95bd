/*
 * Callbacks a presenter uses to report the code request's outcome, then the unbind or reset result
 * as type, server code and message, or a timeout or error.
 */
package unnamed;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Unbind-or-reset-with-a-code screen contract used by ResetWatchPresenter.
 */
public interface ResetWatchView extends BaseView2 {
    void onSendCaptchaSuccess();

    void onSendCaptchaFailed(BaseResponse response);

    void onResult(int type, int code, String msg);

    void onTimeout();

    void onError();
}
