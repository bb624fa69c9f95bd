package unnamed;

import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer of one server answer: onStart when subscribed, then onSuccess for code 0 or
 * onFailure for any other answer; network errors go through BaseObserver.onError.
 */
public abstract class ResponseObserver2<T extends BaseResponse> extends BaseObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        onStart();
    }

    protected void onStart() {
    }

    @Override
    public void onNext(T response) {
        if (ResponseValidator.isSuccess(response)) {
            onSuccess(response);
        } else {
            onFailure(response);
        }
    }

    public void onSuccess(T response) {
    }

    /**
     * Shows the server's message; code 1002 (session expired) logs the user out.
     */
    public void onFailure(T response) {
        ActivityStack.top().runOnUiThread(() -> {
            if (response != null) {
                ToastUtils.showMessage(response.getMsg());
                if (response.getCode() == 1002) {
                    AppHelper.logout();
                }
            } else {
                ToastUtils.showMessage(
                        AppUtils.getAppContext().getString(cn.dradaria.care.R.string.error_default));
            }
        });
    }
}
