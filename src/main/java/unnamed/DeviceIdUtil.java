/*
 * Builds a device identifier from the Build manufacturer and model plus a serial number, all read
 * by reflection through a shared ReflectionHelper.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;

class DeviceIdUtil {
    private static ReflectionHelper reflector = new ReflectionHelper();

    /**
     * Returns manufacturer, model and hardware serial number joined together.
     *
     * @return the joined id, or null if any part is not available.
     */
    static String getDeviceSerial() {
        final String manufacturer = (String) reflector.getField(Build.class, Build.class, "MANUFACTURER");
        final String model = (String) reflector.getField(Build.class, Build.class, "MODEL");

        String serial = (String) reflector.invokeMethod(Build.class, Build.class, "getSerial", null,
                null);

        // When getSerial gives null or empty, the serial falls back to the ro.serialno property
        // read through SystemProperties.get.
        if (TextUtils.isEmpty(serial)) {
            Class c = reflector.findClass("android.os.SystemProperties");
            serial = (String) reflector.invokeMethod(c, c, "get", String.class, "ro.serialno");
        }

        if (TextUtils.isEmpty(manufacturer)
                || TextUtils.isEmpty(model)
                || TextUtils.isEmpty(serial)) {
            return null;
        }
        // The parts are joined with no separator: manufacturer "Acme", model "X1" and serial "123"
        // give "AcmeX1123".
        return manufacturer + model + serial;
    }

    static void requestPermissions(final Context context,
                                   final ArrayList<String> permissions,
                                   final ArrayList<String> extraPermissions) {
    }
}
