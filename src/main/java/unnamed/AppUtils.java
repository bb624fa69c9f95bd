/*
 * Static helpers used across the app: date and duration formatting from string-resource patterns,
 * version and locale queries, unit conversion, lenient number parsing, a click debounce, a network
 * check, and toasts that are moved to the main thread when needed. Helpers without a Context
 * parameter reach resources and system services through getAppContext, which reads
 * MyApplication.sharedApp. The only mutable state is lastClickTime, which isFastDoubleClick reads
 * and writes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.dradaria.care.R;

import com.lk.baselibrary.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {

    /**
     * Picks the pattern by age. Anything newer than 24 hours (86,400,000 ms) uses the today
     * pattern, including future timestamps. Anything newer than the 365-day (31,536,000,000 ms) window uses the
     * recent pattern. Everything older keeps the full date pattern.
     */
    public static String formatTimestamp(long timestamp) {
        // Starts with the full date pattern; the branches below replace it only for newer
        // timestamps.
        SimpleDateFormat mFormatTime = new SimpleDateFormat(
                getAppContext().getString(R.string.full_date_format));
        // 格式化时间
        if (timestamp > System.currentTimeMillis() - 1000 * 60 * 60 * 24) {
            mFormatTime = new SimpleDateFormat(getAppContext().getString(R.string.today_format));
        } else if (timestamp > System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 365) {
            // Reached only when a timestamp is at least 24 hours old. The 1000L literal keeps this
            // product in long, because 31,536,000,000 exceeds the int range; the 24-hour product,
            // 86,400,000, fits in int.
            mFormatTime = new SimpleDateFormat(getAppContext().getString(R.string.recent_format));
        }
        return mFormatTime.format(new Date(timestamp));
    }
    /**
     * Every resource and service lookup in this class that takes no Context goes through this
     * static field.
     */
    public static Context getAppContext() {
        return MyApplication.sharedApp;
    }

    public static String getVersionName() {
        try {
            PackageManager manager = getAppContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getAppContext().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when the package lookup throws, so callers get an empty name instead of an
        // exception.
        return "";
    }

    public static String formatFullDate(long timestamp){
        SimpleDateFormat format = new SimpleDateFormat(getAppContext().getString(R.string.full_date_format));
        return format.format(new Date(timestamp));
    }

    /**
     * Only the country code is checked. "CN" maps to zh_CN, and any other country, including an
     * empty one, maps to en_US.
     */
    public static String getLocale(){
        String locale = getAppContext().getResources().getConfiguration().locale.getCountry();
        if ("CN".equals(locale)){
            return "zh_CN";
        }
        return "en_US";
    }

    public static Activity getCurrentActivity() {
        return MyApplication.getInstance().getCurrentActivity();
    }

    @NonNull
    public static String getCurrentActivityName() {
        Activity current = MyApplication.getInstance().getCurrentActivity();
        // Stays empty when no activity is current, so isCurrentActivity("") is true in that case.
        String name = "";
        if (current != null) {
            name = current.getClass().getSimpleName();
        }
        return name;
    }

    //获取屏幕的宽度
    public static int getScreenWidth() {
        // The point starts at (0, 0), so the width is 0 when the window manager or its display is
        // unavailable.
        Point outSize = new Point();
        WindowManager wm = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && wm.getDefaultDisplay() != null) {
            wm.getDefaultDisplay().getRealSize(outSize);
        }
        return outSize.x;
    }

    public static String formatDuration(int sec){
        String result;
        // Hours are not wrapped. For example, 3725 gives hour 1, minute 62 % 60 = 2 and second 5,
        // so the result is "01:02:05", while 360000 gives "100:00:00".
        int hour = sec / 3600;
        int minute = sec / 60 % 60;
        int second = sec % 60;

        result = (hour >= 10 ? "" + hour : "0" + hour) + ":";
        result += (minute >= 10 ? "" + minute : "0" + minute) + ":";
        result += (second >= 10 ? "" + second : "0" + second);

        return result;
    }

    public static String formatDateOnly(long date){
        return new SimpleDateFormat(getAppContext().getString(R.string.date_only_format)).format(new Date(date));

    }

    public static long getVersionCode() {
        PackageInfo pi = null;
        long versionCode = 0;
        try {
            pi = getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0);
            // From API 28 the full long version code is read; older releases use the int
            // versionCode field. The result stays 0 if the package is not found.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns -1 for empty or unparsable input, so a parsed "-1" cannot be told apart from a
     * failure. parseLongSafe follows the same rule.
     */
    public static int parseIntSafe(String s) {
        if (TextUtils.isEmpty(s)) {
            return -1;
        }
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static long parseLongSafe(String s) {
        if (TextUtils.isEmpty(s)) {
            return -1;
        }
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest dp. For example, 301 px at density
        // 2.0 gives 150.5 + 0.5 = 151. dpToPx, by contrast, truncates.
        return (int) (pxValue / scale + 0.5f);
    }

    public static boolean isCurrentActivity(@NonNull String activityName) {
        return getCurrentActivityName().equals(activityName);
    }

    /**
     * Always returns true, so isStandaloneBuild and isResetWatchEnabled also always return true.
     */
    public static boolean isAvailable(){
        return true;
    }

    /**
     * The same build flag as isAvailable.
     */
    public static boolean isStandaloneBuild() {
        return isAvailable();
    }

    public static boolean isResetWatchEnabled() {
        return isAvailable();
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static int toInt(String s) {
        return parseIntSafe(s);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // True when less than 500 ms have passed since the previous call from any caller. Every
        // call moves lastClickTime, so a run of clicks 400 ms apart keeps returning true. The
        // first call compares against 0 and returns false.
        boolean resp = time - lastClickTime < 500;
        lastClickTime = time;
        return resp;
    }

    private static long lastClickTime = 0;

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean isNetworkConnected(Context context) {
        // get the manager of connection
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Returns true as soon as any listed network reports CONNECTED, and false when the manager
        // or the array is null.
        NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
        if (allNetworkInfo != null) {
            for (int i = 0; i < allNetworkInfo.length; i++) {
                if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // The prefix test accepts https as well, and also any other text that starts with "http".
        return url.startsWith("http");
    }

    public static void showToast(final Context context, final CharSequence text) {
        if (context == null) {
            return;
        }
        // Off the main thread, the toast is posted to the main-thread handler. Both paths use the
        // application context, and a null context is ignored.
        if (isMainThread()) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
