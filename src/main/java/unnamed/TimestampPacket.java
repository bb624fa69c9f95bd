/*
 * Parses a timestamp packet from the buffer held by the base class; getTimestamp returns 0 until
 * parse has run.
 */
package unnamed;

import java.nio.ByteBuffer;

public class TimestampPacket extends BasePacket {
    private long timestamp;

    public TimestampPacket(ByteBuffer buffer) {
        super(buffer);
    }

    @Override
    public void parse() {
        buffer.get(4);
        // Absolute read of the eight bytes at index 5 through 12 in the buffer's byte order; the
        // position is not moved.
        timestamp = buffer.getLong(5);
    }

    public long getTimestamp() {
        return timestamp;
    }
}
