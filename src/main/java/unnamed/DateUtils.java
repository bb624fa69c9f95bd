/*
 * Static helpers that format timestamps with fixed patterns, pad numbers to two digits, count
 * weeks, and find the Monday of a week using the default Calendar and time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    static {
        System.getProperty("line.separator", "\n");
    }

    public DateUtils() {
    }

    public static String formatDate(long time) {
        return (new SimpleDateFormat("yyyy-MM-dd")).format(time);
    }

    public static String formatDateTime(long time) {
        // Unlike the other formatters this takes seconds, not milliseconds, so the value is scaled
        // by 1000 before formatting.
        return (new SimpleDateFormat("yyyy/MM/dd HH:mm")).format(time * 1000L);
    }

    public static String formatShortTime(long time) {
        return (new SimpleDateFormat("MM/dd HH:mm")).format(time);
    }

    public static String today() {
        return (new SimpleDateFormat("yyyy-MM-dd")).format(new Date(System.currentTimeMillis()));
    }


    public static String padZero(int time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    public static Date currentWeekStart() {
        return getWeekStart(new Date());
    }

    public static int weeksBetween(long startTimeMills, long endTimeMills) {
        // Whole days are truncated, then whole weeks: 15.5 days' worth of milliseconds gives 15
        // days and 15 / 7 = 2 weeks. An end before the start gives zero or a negative count.
        long days = (endTimeMills - startTimeMills)/86400000L;
        return (int) (days / 7);
    }

    public static Date getWeekStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar numbers Sunday as 1, so Sunday is moved back to Saturday (7) first; then 2 − 7
        // = −5 days lands on the Monday before it, not the next day. A Wednesday (4) moves 2 − 4 =
        // −2 days.
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        calendar.setFirstDayOfWeek(Calendar.MONDAY);//设置周一为一周开始的第一天
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DATE, calendar.getFirstDayOfWeek() - day_of_week);//获取本周一的日期
        // The time of day is kept from the input, not reset to midnight.
        return calendar.getTime();
    }

    public static int currentMonth() {
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, so adding 1 gives 1 for January through 12 for December.
        return calendar.get(Calendar.MONTH) + 1;
    }
}
