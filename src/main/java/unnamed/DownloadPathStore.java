/*
 * Keeps values for the update and location checks in one private SharedPreferences file: a
 * download id, the last check and locate times, the downloaded package path, and two switches. One
 * instance is shared through getInstance. Every setter writes with apply, so the value is in
 * memory at once and reaches disk later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;

/**
 * Small persistent values of the update and location checks: when they last ran, the path of the
 * last downloaded package and the on/off switches.
 */
public class DownloadPathStore {
    private static final String PREFS = "download_path_store";
    private static DownloadPathStore instance;

    private final SharedPreferences prefs;

    private DownloadPathStore(Context context) {
        // The application context is used so the shared instance never holds the Activity or
        // Service that first asked for it.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads asking for the first instance at the same time still end
     * with one. Later calls return that instance and ignore their context.
     */
    public static synchronized DownloadPathStore getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadPathStore(context);
        }
        return instance;
    }

    /**
     * The id of the running download; 0 when none is running.
     */
    public void putLong(long downloadId) {
        prefs.edit().putLong("download_id", downloadId).apply();
    }

    public long getLastCheckTime() {
        return prefs.getLong("last_check_time", 0L);
    }

    public void setLastCheckTime(long time) {
        prefs.edit().putLong("last_check_time", time).apply();
    }

    public String getLastDownloadPath() {
        return prefs.getString("download_path", "");
    }

    /**
     * Whether a downloaded update package is waiting to be installed.
     */
    public boolean hasNewVersion() {
        String path = getLastDownloadPath();
        // True only when a path is stored and the file is still on disk; a deleted package reads
        // as no new version.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public boolean isEnabled() {
        // Both switches count as on until they are set.
        return prefs.getBoolean("auto_update", true);
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean("auto_update", enabled).apply();
    }

    public long getLocateTime() {
        return prefs.getLong("locate_time", 0L);
    }

    public void setLocateTime(long time) {
        prefs.edit().putLong("locate_time", time).apply();
    }

    public long getLocationTime() {
        return prefs.getLong("location_time", 0L);
    }

    public void setLocationTime(long time) {
        prefs.edit().putLong("location_time", time).apply();
    }

    public boolean isLocationEnabled() {
        return prefs.getBoolean("location_enabled", true);
    }

    public void setLocationEnabled(boolean enabled) {
        prefs.edit().putBoolean("location_enabled", enabled).apply();
    }
}
