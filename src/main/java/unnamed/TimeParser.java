package unnamed;

/**
 * Reads "HH:mm" times.
 */
public final class TimeParser {
    private TimeParser() {
    }

    /** Whether the default locale's language is Chinese. */
    public static boolean isChineseLanguage() {
        return "zh".equals(java.util.Locale.getDefault().getLanguage());
    }

    /** {hour, minute}, or null when the text is not a valid "HH:mm" time. */
    public static int[] parseTime(String time) {
        if (time == null) {
            return null;
        }
        String[] parts = time.trim().split(":");
        if (parts.length != 2) {
            return null;
        }
        try {
            int hour = Integer.parseInt(parts[0]);
            int minute = Integer.parseInt(parts[1]);
            if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
                return null;
            }
            return new int[]{hour, minute};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static int[] parse(String time) {
        return parseTime(time);
    }
}
