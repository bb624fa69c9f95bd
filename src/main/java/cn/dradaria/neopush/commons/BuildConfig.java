package cn.dradaria.neopush.commons;

/**
 * Settings of the app's own push channel (neopush). The push server's address is no constant: it
 * comes from the system property "care.neopush" (a base URL such as http://127.0.0.1:PORT/), and
 * without it the channel has no server and asks none.
 */
public final class BuildConfig {
    public static final String NEOPUSH_APP_ID = "YOUR_NEOPUSH_APP_ID";
    public static final String NEOPUSH_APP_KEY = "YOUR_NEOPUSH_APP_KEY";
    public static final String SERVER_URL = System.getProperty("care.neopush", "");
    public static final String TICKET_URL = SERVER_URL.isEmpty() ? "" : SERVER_URL + "ticket";
    public static final String CRASH_UPLOAD_URL = SERVER_URL.isEmpty() ? "" : SERVER_URL + "crash";
    public static final String DEVICE_INFO_UPLOAD_URL = SERVER_URL.isEmpty() ? "" : SERVER_URL + "device";

    private BuildConfig() {
    }

    /** Debug logging of the push channel, on with the system property "care.neopush.debug". */
    public static boolean isDebug() {
        return Boolean.getBoolean("care.neopush.debug");
    }
}
