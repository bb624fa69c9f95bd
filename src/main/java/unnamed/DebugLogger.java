package unnamed;

import android.util.Log;

/** Debug logging of the trajectory screen. */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
