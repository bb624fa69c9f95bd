package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of chat lists (milliseconds) and photos (seconds) as text.
 */
public final class TimeFormatter {
    /**
     * Today's times as hours and minutes, recent ones with the date, older ones in full.
     */
    public static String format(long millis) {
        return AppUtils.formatTimestamp(millis);
    }

    public static String formatDay(double seconds) {
        return pattern("yyyy-MM-dd", seconds);
    }

    public static String formatTime(double seconds) {
        return pattern("HH:mm", seconds);
    }

    public static String formatDateTime(double seconds) {
        return pattern("yyyy-MM-dd HH:mm:ss", seconds);
    }

    private static String pattern(String pattern, double seconds) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date((long) (seconds * 1000)));
    }
}
