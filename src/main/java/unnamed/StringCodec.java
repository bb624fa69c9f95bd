/*
 * Converts between String and bytes using Encodings.DEFAULT_CHARSET in both directions; a null
 * input returns null rather than throwing.
 */
package unnamed;

import java.nio.charset.Charset;

public class StringCodec {
    private static byte[] encode(String value, Charset sourceCharset) {
        return value == null ? null : value.getBytes(sourceCharset);
    }

    public static byte[] toBytes(String value) {
        return encode(value, Encodings.DEFAULT_CHARSET);
    }

    private static String decode(byte[] value, Charset sourceCharset) {
        return value == null ? null : new String(value, sourceCharset);
    }

    public static String fromBytes(byte[] value) {
        return decode(value, Encodings.DEFAULT_CHARSET);
    }
}
