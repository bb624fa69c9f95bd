/*
 * Static entry points that pass each config lookup unchanged to ConfigValues or ConfigDefaults,
 * forwarding keys, defaults, bounds, mask and marker as given.
 */
package unnamed;

public final class RemoteConfigKt {
    /**
     * Takes no key and returns ConfigDefaults' default integer.
     */
    public static final int defaultInt() {
        return ConfigDefaults.defaultInt();
    }

    public static final int getIntValue(String key, int defaultValue, int min, int max) {
        return ConfigValues.getInt(key, defaultValue, min, max);
    }

    public static final long getLongValue(String key, long defaultValue, long min, long max) {
        return ConfigValues.getLong(key, defaultValue, min, max);
    }

    /**
     * Unlike the typed getters, the string lookup reads ConfigDefaults, and it takes no default or
     * bounds.
     */
    public static final String getStringValue(String key) {
        return ConfigDefaults.getString(key);
    }

    public static final boolean getBooleanValue(String key, boolean defaultValue) {
        return ConfigValues.getBoolean(key, defaultValue);
    }

    public static int getIntValueOrDefault(String key, int defaultValue, int min, int max, int mask, Object marker) {
        return ConfigValues.getIntOrDefault(key, defaultValue, min, max, mask, marker);
    }

    public static long getLongValueOrDefault(String key, long defaultValue, long min, long max, int mask, Object marker) {
        return ConfigValues.getLongOrDefault(key, defaultValue, min, max, mask, marker);
    }
}
