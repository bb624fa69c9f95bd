/*
 * Reads static android.os.Build fields: the Android release string, the brand, and the
 * manufacturer and model joined by one space.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * The phone's system and model, for crash logs.
 */
public final class DeviceUtils {
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
