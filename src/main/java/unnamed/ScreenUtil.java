/*
 * Converts dp to pixels and reports the screen size from display metrics. It uses the given
 * context's metrics, or the ones cached by init when the context is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion.
 */
public class ScreenUtil {
    private static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /**
     * With a null context before init has run, the cached metrics are null and callers get a
     * NullPointerException.
     */
    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : metrics;
    }

    /**
     * Adds 0.5 before truncating, so the result is rounded: at density 2.75, 10 dp gives 27.5 +
     * 0.5 = 28 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Keeps the screen's density as the system gives it; the layouts are written in dp.
     */
    public static void adaptDensity(Activity activity) {
        init(activity);
    }
}
