/*
 * An abstract RxJava Observer for BaseResponse results, with onNext left to subclasses. It keeps
 * the upstream Disposable under the object's lock, so a dispose call before or after onSubscribe
 * still cancels the subscription. onError turns the common network failures into localized
 * messages, logs the message, and shows it as a toast on the current activity's UI thread. After
 * an Exception it then calls onComplete.
 */
package unnamed;

import cn.dradaria.care.R;

import android.app.Activity;
import android.text.TextUtils;

import cn.dradaria.common.utils.Logs;

import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.rxjava3.core.Observer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserver <T extends BaseResponse> implements Observer<T>, Disposable {

    private static void showToast(String s) {
        ToastUtils.show(s);
    }

    /**
     * The subscription, kept so that the observer can be disposed of.
     */
    private io.reactivex.rxjava3.disposables.Disposable upstream;
    /**
     * This flag is set by dispose and is never cleared; onSubscribe reads it so it can cancel a
     * subscription that arrives after dispose.
     */
    private boolean disposed;

    @Override
    public synchronized void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        upstream = d;
        // If dispose ran before the subscription arrived, the new upstream is cancelled at once.
        if (disposed) {
            d.dispose();
        }
    }

    @Override
    public synchronized void dispose() {
        disposed = true;
        // upstream is still null before onSubscribe, so an early dispose only sets the flag.
        if (upstream != null) {
            upstream.dispose();
        }
    }

    @Override
    public synchronized boolean isDisposed() {
        return disposed;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        String errorMessage = e.getMessage();
        e.printStackTrace();
        // Known network exceptions replace the raw text; any other throwable keeps e.getMessage(),
        // which can be null.
        if (e instanceof UnknownHostException) {
            errorMessage = AppUtils.getAppContext().getString(R.string.error_unknown_host);
        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
            errorMessage = AppUtils.getAppContext().getString(R.string.error_timeout);
        } else if (e instanceof ConnectException) {
            errorMessage = AppUtils.getAppContext().getString(R.string.error_connect);
        }
        // A null or empty message falls back to the default error string.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = AppUtils.getAppContext().getString(R.string.error_default);
        }
        Logs.info("BaseObserver " + "error:" + errorMessage);

        Activity activity = AppUtils.getCurrentActivity();
        // With no current activity there is no toast, but the message has already been logged.
        if (activity != null) {
            // The message is copied into an effectively final local so that the lambda can capture
            // it.
            String finalErrorMessage = errorMessage;
            activity.runOnUiThread(() -> showToast(finalErrorMessage));
        }

        // Throwables that are not Errors also trigger onComplete, so a subclass sees completion
        // after the failure has been reported.
        if (e instanceof Exception) {
            onComplete();
        }
    }
}
