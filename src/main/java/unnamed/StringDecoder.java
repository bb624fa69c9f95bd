package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A string field of the push protocol: a 2-byte big-endian length, then that many UTF-8 bytes.
 * Built from a string it encodes; built from the field's bytes it decodes. A null string is sent
 * as an empty one.
 */
public class StringDecoder {
    private final String value;
    private final byte[] bytes;

    public StringDecoder(String value) {
        this.value = value == null ? "" : value;
        this.bytes = null;
    }

    public StringDecoder(byte[] bytes) {
        this.value = null;
        this.bytes = bytes;
    }

    public byte[] encode() {
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length + 2];
        out[0] = (byte) ((data.length >> 8) & 0xff);
        out[1] = (byte) (data.length & 0xff);
        System.arraycopy(data, 0, out, 2, data.length);
        return out;
    }

    public byte[] toBytes() {
        return encode();
    }

    public String decode() {
        if (bytes == null) {
            return value;
        }
        if (bytes.length < 2) {
            return "";
        }
        int length = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        length = Math.min(length, bytes.length - 2);
        return new String(bytes, 2, length, StandardCharsets.UTF_8);
    }
}
