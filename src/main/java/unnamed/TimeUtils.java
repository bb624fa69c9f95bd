package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of chat messages (in seconds) and of crash logs.
 */
public final class TimeUtils {
    /**
     * The current time in seconds, as the chat messages store it.
     */
    public static double currentTime() {
        return System.currentTimeMillis() / 1000.0;
    }

    public static String formatTime(long millis) {
        return AppUtils.formatTimestamp(millis);
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public static String getFileTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }
}
