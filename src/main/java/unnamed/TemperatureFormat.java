package unnamed;

import java.util.Locale;

/**
 * A body temperature with one decimal.
 */
public final class TemperatureFormat {
    private TemperatureFormat() {
    }

    public static String format(double temperature) {
        return String.format(Locale.US, "%.1f", temperature);
    }
}
