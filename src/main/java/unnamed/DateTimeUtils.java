/*
 * Turns a seven-flag repeat period into display text from string resources. formatRepeat does the
 * work, and formatPeriod, getPeriodText and formatWeekDays make the same call under other names.
 * parseHourMinute returns {0, 0} whenever TimeParser.parseTime returns null.
 */
package unnamed;

import android.content.Context;

import cn.dradaria.care.R;

/**
 * Texts of repeat periods: a period is seven '0'/'1' flags from Monday to Sunday, e.g. "1111100"
 * for the working days.
 */
public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    public static String formatRepeat(Context context, String period) {
        // A null period, one of the wrong length, or one with characters other than 0 and 1 reads
        // as never, the same as "0000000".
        if (period == null || period.length() != 7 || !period.matches("[01]{7}")) {
            return context.getString(R.string.repeat_never);
        }
        switch (period) {
            case "1111111":
                return context.getString(R.string.repeat_every_day);
            case "1111100":
                return context.getString(R.string.repeat_workday);
            case "0000011":
                return context.getString(R.string.repeat_weekend);
            case "0000000":
                return context.getString(R.string.repeat_never);
            default:
                // Any other pattern lists its days in order from the repeat_week_days array, one
                // space apart, so the array needs at least seven entries. For example, "1010000"
                // gives the first and third names.
                String[] days = context.getResources().getStringArray(R.array.repeat_week_days);
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < 7; i++) {
                    if (period.charAt(i) == '1') {
                        text.append(text.length() == 0 ? "" : " ").append(days[i]);
                    }
                }
                return text.toString();
        }
    }

    public static String formatPeriod(Context context, String period) {
        return formatRepeat(context, period);
    }

    public static String getPeriodText(Context context, String period) {
        return formatRepeat(context, period);
    }

    public static String formatWeekDays(Context context, String period) {
        return formatRepeat(context, period);
    }

    /** {hour, minute} of an "HH:mm" text; {0, 0} when it is not one. */
    public static int[] parseHourMinute(String time) {
        int[] hhmm = TimeParser.parseTime(time);
        return hhmm == null ? new int[]{0, 0} : hhmm;
    }
}
