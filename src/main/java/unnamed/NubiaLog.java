/*
 * Wraps android.util.Log debug, error and info calls behind one gate. A message is written only
 * when BuildConfig.isDebug() returns true or the static debugEnabled flag is set. Plain methods
 * use one fixed tag, and the Tagged methods take the caller's tag. When the gate is closed, the
 * message is dropped, not stored.
 */
package unnamed;

import android.util.Log;

import cn.dradaria.neopush.commons.BuildConfig;

public class NubiaLog {

    /**
     * When true, every method logs even while BuildConfig.isDebug() is false.
     */
    public static boolean debugEnabled;

    public static void logDebug(String msg) {
        if (BuildConfig.isDebug() || debugEnabled) {
            Log.d("NubiaPush", msg);
        }
    }

    // 使用指定 tag 输出调试日志
    public static void logDebugTagged(String tag, String msg) {
        if (BuildConfig.isDebug() || debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void logError(String msg) {
        if (BuildConfig.isDebug() || debugEnabled) {
            Log.e("NubiaPush", msg);
        }
    }

    public static void logErrorTagged(String tag, String msg) {
        if (BuildConfig.isDebug() || debugEnabled) {
            Log.e(tag, msg);
        }
    }

    public static void logInfo(String msg) {
        if (BuildConfig.isDebug() || debugEnabled) {
            Log.i("NubiaPush", msg);
        }
    }

    public static void logInfoTagged(String tag, String msg) {
        if (BuildConfig.isDebug() || debugEnabled) {
            Log.i(tag, msg);
        }
    }
}
