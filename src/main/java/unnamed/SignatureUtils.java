package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs push-protocol texts: HMAC-SHA256 of the UTF-8 text under the UTF-8 key, as lower-case
 * hex. The push server signs its login answer the same way, so the app can check it.
 */
public final class SignatureUtils {
    private SignatureUtils() {
    }

    public static String sign(String message, String key)
            throws NoSuchAlgorithmException, UnsupportedEncodingException, InvalidKeyException {
        return sign(message, key.getBytes("UTF-8"));
    }

    public static String sign(String message, byte[] key)
            throws NoSuchAlgorithmException, UnsupportedEncodingException, InvalidKeyException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return toHex(mac.doFinal(message.getBytes("UTF-8")));
    }

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return builder.toString();
    }
}
