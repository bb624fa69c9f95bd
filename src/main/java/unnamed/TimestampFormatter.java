package unnamed;

import android.text.format.DateFormat;

import cn.dradaria.common.utils.Logs;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimestampFormatter {

    /**
     * Compares only the day-of-year fields and ignores the year, so 31 Dec to 1 Jan gives -364 (or
     * -365 after a leap year).
     */
    private static int daysBetween(Date old, Date latest) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(old);

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(latest);

        return endDate.get(Calendar.DAY_OF_YEAR) - startDate.get(Calendar.DAY_OF_YEAR);
    }

    private static int monthsBetween(Date old, Date latest) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(old);

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(latest);

        return endDate.get(Calendar.MONTH) - startDate.get(Calendar.MONTH);
    }

    private static int yearsBetween(Date old, Date latest) {
        Calendar startYear = Calendar.getInstance();
        startYear.setTime(old);

        Calendar endYear = Calendar.getInstance();
        endYear.setTime(latest);

        return endYear.get(Calendar.YEAR) - startYear.get(Calendar.YEAR);
    }

    /**
     * seconds is a time in seconds; the result is its local time formatted as "yyyy-MM-dd HH:mm".
     */
    public static String formatTimestamp(double seconds) {
        long timeStamp = parseTimestamp(seconds);

        Date post = new Date(timeStamp);
        Date now = new Date();
        daysBetween(post, now);
        monthsBetween(post, now);
        yearsBetween(post, now);

        return DateFormat.format("yyyy-MM-dd HH:mm", post).toString();
    }






    /**
     * 时间戳转换成具体时间
     * @param  tm 时间戳，单位是秒，10位的long
     * @return 返回时间
     */
    private static long parseTimestamp(double tm) {
        // Formats the value as currency in the US locale and takes the 10 characters before
        // the last '.'. For example, "$1500000000.00" gives "1500000000", and appending "000"
        // turns it into 1500000000000 ms.
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
        formatter.setGroupingUsed(false);
        String result = formatter.format(tm);
        int last = result.lastIndexOf(".");
        String value = "0";
        // With fewer than 11 characters before the last '.', the value stays "0" and becomes 0 ms.
        if (last >= 11) {
            value = result.substring(last - 10, last).trim();
        }
        Logs.debug("stamp2Long()时间戳：" + value);
        String nodd = "000";
        value = value.concat(nodd);
        return Long.parseLong(value);
    }


}
