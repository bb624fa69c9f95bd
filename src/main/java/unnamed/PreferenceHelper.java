package unnamed;

/**
 * Static flags kept in the app's DataStore ("watch"), such as firstUse.
 */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return PreferenceStore.getDefault().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        PreferenceStore.getDefault().putBoolean(key, value);
    }
}
