package unnamed;

import android.text.TextUtils;

/**
 * The name a watch app row shows: its name, or its id when it has none.
 */
public final class AppNameFormatter {
    private AppNameFormatter() {
    }

    public static String format(Integer appId, String appName) {
        return TextUtils.isEmpty(appName) ? String.valueOf(appId) : appName;
    }
}
