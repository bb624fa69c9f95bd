/*
 * Funnels every public method into one private toast routine that resolves a context and runs on
 * the main thread. Messages given as resource ids are first turned into text with the application
 * context. Every name shows a short toast except showLong, and nothing is shown for null text.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lk.baselibrary.MyApplication;

/**
 * Shows toasts from any thread with the application context. The many names are the forms the
 * screens call.
 */
public class ToastUtils {
    /**
     * Bound to the main looper, so calls from background threads are posted to the thread where
     * Toast can be shown.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static void toast(Context context, CharSequence text, int duration) {
        // A null message is ignored, so callers need no null check.
        if (text == null) {
            return;
        }
        // Taking the application context of a given context keeps an activity out of the posted
        // Runnable. With a null context, the app-wide context is used.
        final Context appContext = context != null ? context.getApplicationContext() : MyApplication.getAppContext();
        Runnable show = () -> Toast.makeText(appContext, text, duration).show();
        // On the main thread the toast shows at once; from any other thread it is posted and
        // appears after the main thread's queued work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    /**
     * Resolves through MyApplication's context rather than a caller's; an unknown id makes
     * getString throw Resources.NotFoundException.
     */
    private static String text(int resId) {
        return MyApplication.getAppContext().getString(resId);
    }

    public static void show(String message) {
        toast(null, message, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(text(resId));
    }

    public static void show(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        toast(null, message, Toast.LENGTH_LONG);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showContextToast(Context context, String message) {
        show(context, message);
    }

    public static void showResource(Context context, int resId) {
        // Here the id is resolved with the given context, which must therefore be non-null.
        show(context, context.getString(resId));
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showText(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showMessage(int resId) {
        show(resId);
    }

    public static void showShort(String message) {
        show(message);
    }

    public static void showTextToast(String message) {
        show(message);
    }

    public static void showToastMessage(String message) {
        show(message);
    }

    public static void showTip(String message) {
        show(message);
    }

    public static void showSuccess(String message) {
        show(message);
    }

    public static void showWarning(String message) {
        show(message);
    }

    public static void showWarning(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showMessageRes(int resId) {
        show(resId);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }

    public static void showResId(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showError(int resId) {
        show(resId);
    }

    public static void showInfo(int resId) {
        show(resId);
    }
}
