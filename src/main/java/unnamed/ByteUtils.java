/*
 * Byte-array helpers: joining two arrays, hex text for logs, and copying an inclusive index range
 * out of a ByteBuffer, plus the language code of the default locale.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Locale;

public class ByteUtils {
    /**
     * Null inputs count as empty. When both inputs are null or empty, the result is null rather
     * than a zero-length array, so callers must check for null.
     */
    public static byte[] concat(final byte[] byteArr1, final byte[] byteArr2) {
        int length1 = (byteArr1 != null) ? byteArr1.length : 0;
        int length2 = (byteArr2 != null) ? byteArr2.length : 0;
        byte[] buffer = null;
        int length = length1 + length2;
        if (length > 0) {
            buffer = new byte[length];
        }
        if (length1 > 0) {
            System.arraycopy(byteArr1, 0, buffer, 0, length1);
        }
        if (length2 > 0) {
            System.arraycopy(byteArr2, 0, buffer, length1, length2);
        }
        return buffer;
    }

    public static String getLanguage() {
        // Returns only the language part of the default locale, for example "en", with no country.
        return Locale.getDefault().getLanguage();
    }

    /**
     * The bytes as two-digit hex values separated by spaces, for logs; null gives "".
     */
    public static String format(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
        }
        return sb.toString();
    }

    /**
     * Copies a range of a received frame; both ends are inclusive indexes.
     */
    public static byte[] subBytes(ByteBuffer buffer, int from, int to) {
        // The end is clamped to the last readable index, and get(i) is absolute, so the buffer's
        // position is left unchanged. Example: limit 5, from 2 and to 10 give end 4 and a
        // three-byte copy of indexes 2 to 4.
        int end = Math.min(to, buffer.limit() - 1);
        // A start past the clamped end gives an empty array instead of an exception.
        if (end < from) {
            return new byte[0];
        }
        byte[] out = new byte[end - from + 1];
        for (int i = from; i <= end; i++) {
            out[i - from] = buffer.get(i);
        }
        return out;
    }

    /**
     * Same inclusive, clamped range as subBytes.
     */
    public static byte[] sliceBytes(ByteBuffer buffer, int from, int to) {
        return subBytes(buffer, from, to);
    }
}
