/*
 * Wraps android.util.Log so every message carries the app version and a fixed "CareApp" log tag,
 * plus the calling method name and line number read from the current thread's stack. Each public
 * method forwards to the private log(LEVEL, tag, msg) and differs only in level and in whether the
 * caller supplies the inner tag or the default TAG is used. The version string is looked up from
 * the package manager once and then cached.
 */
package cn.dradaria.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.lk.baselibrary.MyApplication;

public class Logs {

    public static void infoWithTag(String tag, String msg) {
        log(LEVEL.i, tag, msg);
    }

    public static void debugWithTag(String tag,String msg) {
        log(LEVEL.d, tag, msg);
    }

    public static void errorWithTag(String tag,String msg){
        log(LEVEL.e, tag, msg);
    }

    public static void warnWithTag(String tag,String msg){
        log(LEVEL.w, tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(LEVEL.d, tag, msg);
    }

    public static void info(String tag, String msg) {
        log(LEVEL.i, tag, msg);
    }

    /**
     * Logs at info level, as info and logWithTag do.
     */
    public static void log(String tag, String msg) {
        log(LEVEL.i, tag, msg);
    }

    public static void error(String tag, String msg) {
        log(LEVEL.e, tag, msg);
    }

    public static void verbose(String tag, String msg) {
        log(LEVEL.v, tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        log(LEVEL.i, tag, msg);
    }

    public static void info(String msg) {
        log(LEVEL.i, TAG, msg);
    }

    public static void debug(String msg) {
        log(LEVEL.d, TAG, msg);
    }


    private static void log(LEVEL level, String tag, String msg) {
        try {
            // Each call walks the full thread stack to find where the log call came from.
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            if (trace.length < 3) {
                Log.e("[" + getAppVersion() + "]" + " CareApp", "[" + tag + "]" + " stack to shallow");
            } else {
                // Index 4 skips the stack-retrieval frames, this method and the public wrapper, so
                // it names the code that called the wrapper. Calling this private method from any
                // other path would shift which frame is reported.
                String methodName = trace[4].getMethodName();
                int line = trace[4].getLineNumber();

                switch (level) {
                    case i:
                        Log.i("[" + getAppVersion() + "]" + " CareApp", "[" + tag + "]" + " " + methodName + "()" + " Line " + line + ": " + msg);
                        break;
                    case w:
                        Log.w("[" + getAppVersion() + "]" + " CareApp", "[" + tag + "]" + " " + methodName + "()" + " Line " + line + ": " + msg);
                        break;
                    case e:
                        Log.e("[" + getAppVersion() + "]" + " CareApp", "[" + tag + "]" + " " + methodName + "()" + " Line " + line + ": " + msg);
                        break;
                    case d:
                        Log.d("[" + getAppVersion() + "]" + " CareApp", "[" + tag + "]" + " " + methodName + "()" + " Line " + line + ": " + msg);
                        break;
                    case v:
                        Log.v("[" + getAppVersion() + "]" + " CareApp", "[" + tag + "]" + " " + methodName + "()" + " Line " + line + ": " + msg);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception during stack inspection lands here. The code warns with the exception
            // message, then logs the original message without method and line.
            Log.w("[" + getAppVersion() + "]" + " CareApp", "[Log Exception] " + ": " + e.getMessage());
            switch (level) {
                case i:
                    Log.i("[" + getAppVersion() + "]" + " CareApp", "[" + tag + "]" + " : " + msg);
                    break;
                case w:
                    Log.w("[" + getAppVersion() + "]" + " CareApp", "[" + tag + "]"  + " : " + msg);
                    break;
                case e:
                    Log.e("[" + getAppVersion() + "]" + " CareApp", "[" + tag + "]"  + " : " + msg);
                    break;
                case d:
                    Log.d("[" + getAppVersion() + "]" + " CareApp", "[" + tag + "]"  + " : " + msg);
                    break;
                case v:
                    Log.v("[" + getAppVersion() + "]" + " CareApp", "[" + tag + "]"  + " : " + msg);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * An empty value means the version has not been loaded yet. If the context is missing or the
     * lookup fails, the empty string is returned and the next call tries again.
     */
    private static String cachedAppVersion = "";
    private static String getAppVersion() {
        Context context = MyApplication.appContext;
        if (!TextUtils.isEmpty(cachedAppVersion)) {
            return cachedAppVersion;
        }
        if (context == null) {
            return cachedAppVersion;
        }
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            cachedAppVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup only logs the error and leaves the cache unchanged.
            Log.e("[" + cachedAppVersion + "]" + " CareApp", "[LogUtils] " + " " + e.getMessage());
        }
        return cachedAppVersion;
    }


    private static final String TAG = "CareApp";


    /**
     * Each value maps to the Log method of the same letter: i, d, v, w or e.
     */
    public enum LEVEL {
        i, d, v, w, e
    }
}
