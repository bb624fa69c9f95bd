/*
 * RxJava observer base that passes each item to onSuccess and turns errors into a short user
 * message. onError maps network exception types to string resources and falls back to a default
 * when there is no text. It then logs the message and shows it as a toast on the current
 * activity's UI thread. Finally it calls onComplete, which does nothing unless a subclass
 * overrides it.
 */
package unnamed;

import cn.dradaria.care.R;

import android.app.Activity;
import android.text.TextUtils;

import cn.dradaria.common.utils.Logs;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class ErrorHandlingSubscriber<T> extends DisposableObserver<T> implements Disposable {

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onError(Throwable e) {
        String errorMessage = e.getMessage();
        // The exception's own message is kept unless a type below matches; for example, a
        // SocketTimeoutException always becomes the timeout string.
        e.printStackTrace();

        if (e instanceof UnknownHostException) {
            errorMessage = AppUtils.getAppContext().getString(R.string.error_unknown_host);
        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
            errorMessage = AppUtils.getAppContext().getString(R.string.error_timeout);
        } else if (e instanceof ConnectException) {
            errorMessage = AppUtils.getAppContext().getString(R.string.error_connect);
        }

        // Covers exceptions with a null or empty message that match none of the types above.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = AppUtils.getAppContext().getString(R.string.error_default);
        }

        Logs.info("BaseSubscriber error:" + errorMessage);

        Activity activity = AppUtils.getCurrentActivity();
        // With no current activity the message is only logged, not shown.
        if (activity != null) {
            final String finalErrorMessage = errorMessage;
            activity.runOnUiThread(() -> showError(finalErrorMessage));
        }

        // 发生异常之后，直接调用complete方法实现完结
        if (e instanceof Exception) {
            // A Throwable that is not an Exception, such as an Error, skips this call.
            onComplete();
        }
    }

    private static void showError(String msg) {
        ToastUtils.showMessage(msg);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T data);

    @Override
    public void onComplete() {
    }
}
