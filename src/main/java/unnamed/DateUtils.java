package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    static {
        System.getProperty("line.separator", "\n");
    }

    public DateUtils() {
    }

    public static String formatDate(long time) {
        // A new SimpleDateFormat is made per call because instances are not thread-safe. The
        // default time zone and locale apply.
        return (new SimpleDateFormat("yyyy-MM-dd")).format(time);
    }

    public static String formatDateTime(long time) {
        // Unlike the other formatters, this takes seconds: 1 becomes 1000 ms.
        return (new SimpleDateFormat("yyyy/MM/dd HH:mm")).format(time * 1000L);
    }

    public static String formatShortTime(long time) {
        return (new SimpleDateFormat("MM/dd HH:mm")).format(time);
    }

    public static String today() {
        return (new SimpleDateFormat("yyyy-MM-dd")).format(new Date(System.currentTimeMillis()));
    }


    public static String padZero(int time) {
        // Pads only values below 10: 7 gives "07", 12 gives "12", and -3 gives "0-3".
        return time < 10 ? "0" + time : String.valueOf(time);
    }
}
