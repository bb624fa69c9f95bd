package unnamed;

import java.nio.ByteBuffer;

/**
 * Copies a range of a received frame; both ends are inclusive indexes.
 */
public final class ByteUtils2 {
    private ByteUtils2() {
    }

    public static byte[] subBytes(ByteBuffer buffer, int from, int to) {
        int end = Math.min(to, buffer.limit() - 1);
        if (end < from) {
            return new byte[0];
        }
        byte[] out = new byte[end - from + 1];
        for (int i = from; i <= end; i++) {
            out[i - from] = buffer.get(i);
        }
        return out;
    }

    public static byte[] sliceBytes(ByteBuffer buffer, int from, int to) {
        return subBytes(buffer, from, to);
    }
}
