/*
 * Gives one Handler on the main looper, shared by the whole app, and runs work on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler.
 */
public final class MainThreadHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler get() {
        return HANDLER;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void execute(Runnable runnable) {
        // On the main thread the runnable runs at once; from any other thread it is queued to run
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
