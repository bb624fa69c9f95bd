package unnamed;

/**
 * The signing of SignatureUtils for callers that want no checked exceptions: an empty key or a
 * failure signs as "".
 */
public final class SignUtils {
    private SignUtils() {
    }

    public static String sign(String message, String key) {
        if (message == null || key == null || key.isEmpty()) {
            return "";
        }
        try {
            return SignatureUtils.sign(message, key);
        } catch (Exception e) {
            return "";
        }
    }

    public static String sign(String message, byte[] key) {
        if (message == null || key == null || key.length == 0) {
            return "";
        }
        try {
            return SignatureUtils.sign(message, key);
        } catch (Exception e) {
            return "";
        }
    }

    /** The bytes as lower-case hex. */
    public static String encode(byte[] bytes) {
        return bytes == null ? "" : SignatureUtils.toHex(bytes);
    }
}
