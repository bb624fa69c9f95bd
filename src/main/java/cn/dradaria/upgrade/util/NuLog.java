/*
 * Thin static wrappers that pass the tag and message unchanged to Android's Log at debug, info and
 * warning level.
 */
package cn.dradaria.upgrade.util;

import android.util.Log;

/**
 * Log output of the upgrade module.
 */
public final class NuLog {
    private NuLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
