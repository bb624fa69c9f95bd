/*
 * Makes a token by signing a device identifier together with 32 fresh random bytes.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.security.SecureRandom;

public class RandomIdGenerator {

    /**
     * The holder class creates the SecureRandom only on first use, and all calls share that one
     * instance.
     */
    private static class SecureRandomHolder {
        static final SecureRandom random = new SecureRandom();
    }

    static String generateToken(String deviceId) {
        String id;
        // Without a deviceId, the serial is used. If the serial is empty, manufacturer, model,
        // build id and uptime are joined instead, so the fallback changes between calls.
        if(deviceId == null) {
            id = DeviceIdUtil.getDeviceSerial();
            if(TextUtils.isEmpty(id)) {
                id = new StringBuilder()
                        .append(android.os.Build.MANUFACTURER)
                        .append(android.os.Build.MODEL)
                        .append(android.os.Build.ID)
                        .append(SystemClock.uptimeMillis())
                        .toString();
            }
        } else {
            id = deviceId;
        }

        byte[] bytes = new byte[32];
        SecureRandomHolder.random.nextBytes(bytes);

        String sig = SignUtils.sign(id, bytes);
        // If signing yields nothing, the random bytes are encoded alone; if that is empty too, the
        // fixed string "00000000" is returned.
        if(TextUtils.isEmpty(sig)) {
            sig = SignUtils.encode(bytes);
        }
        return TextUtils.isEmpty(sig) ? "00000000" : sig;
    }

}
