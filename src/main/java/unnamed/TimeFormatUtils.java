package unnamed;

import android.text.format.DateFormat;

/**
 * Report times as the watch sends them, in seconds since the epoch.
 */
public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    public static String formatTime(long seconds) {
        return DateFormat.format("MM-dd HH:mm", seconds * 1000L).toString();
    }
}
