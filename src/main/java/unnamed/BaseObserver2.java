/*
 * Splits each response by code. A non-null response with code 0 goes to the subclass's onSuccess;
 * anything else goes to handleError, which runs on the UI thread of ActivityStack.top(). There it
 * shows the response's message, calls AppHelper.logout for code 1002, and shows a generic failure
 * string when the response is null.
 */
package unnamed;

import cn.dradaria.care.R;
import com.lk.baselibrary.base.BaseResponse;

public abstract class BaseObserver2<T extends BaseResponse> extends BaseObserver<T> {
    public abstract void onSuccess(T t);

    private boolean isSuccess(BaseResponse baseResponse) {
        // A null response counts as a failure, so handleError must accept null.
        return baseResponse != null && baseResponse.getCode() == 0;
    }

    @Override
    public void onNext(final T baseResponse) {
        if (isSuccess(baseResponse)) {
            onSuccess(baseResponse);
        } else {
            handleError(baseResponse);
        }
    }

    public void handleError(final T baseResponse) {
        ActivityStack.top().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (baseResponse != null) {
                    ToastUtils.showMessage(baseResponse.getMsg());
                    if (baseResponse.getCode() == 1002) {
                        AppHelper.logout();
                    }
                } else {
                    ToastUtils.showMessageRes(R.string.loc_request_failed);
                }
            }
        });
    }
}
