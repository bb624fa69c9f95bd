/*
 * Splits each response in onNext by its code. Code 0 goes to onSuccess. Anything else is shown as
 * a toast on the top activity's UI thread, and code 1002 also calls onSessionExpired. A null
 * response counts as a failure but shows nothing.
 */
package unnamed;

import com.lk.baselibrary.base.BaseResponse;

public abstract class BaseResponseObserver<T extends BaseResponse> extends BaseObserver<T> {
    private boolean isSuccess(BaseResponse responseData) {
        return responseData != null && responseData.getCode() == 0;
    }

    public abstract void onSessionExpired(T t);

    public abstract void onSuccess(T t);

    public void handleFailure(T responseData) {
        ActivityStack.top().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (responseData != null) {
                    ToastHelper.show(responseData.getMsg());
                    if (responseData.getCode() == 1002) {
                        onSessionExpired(responseData);
                    }
                }
            }
        });
    }

    @Override
    public void onNext(T responseData) {
        if (isSuccess(responseData)) {
            onSuccess(responseData);
        } else {
            handleFailure(responseData);
        }
    }
}
