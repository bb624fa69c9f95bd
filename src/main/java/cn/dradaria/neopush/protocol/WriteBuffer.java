package cn.dradaria.neopush.protocol;

import java.nio.ByteBuffer;

/**
 * Collects one outgoing frame: begin() clears it, the write methods append big-endian values,
 * end() flips it so getBuffer() hands the frame to the socket.
 */
public class WriteBuffer {
    private final int maxSize;
    private ByteBuffer buffer;

    public WriteBuffer(int initialSize, int maxSize) {
        this.maxSize = Math.max(initialSize, maxSize);
        this.buffer = ByteBuffer.allocate(initialSize);
    }

    public void begin() {
        buffer.clear();
    }

    public void end() {
        buffer.flip();
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    private void ensure(int count) throws NeoPushException {
        if (buffer.remaining() >= count) {
            return;
        }
        int needed = buffer.position() + count;
        if (needed > maxSize) {
            throw new NeoPushException("message exceeds limit");
        }
        ByteBuffer larger = ByteBuffer.allocate(Math.min(maxSize, Math.max(needed, buffer.capacity() * 2)));
        buffer.flip();
        larger.put(buffer);
        buffer = larger;
    }

    public void writeByte(int value) throws NeoPushException {
        ensure(1);
        buffer.put((byte) value);
    }

    public void writeBytes(byte[] bytes) throws NeoPushException {
        ensure(bytes.length);
        buffer.put(bytes);
    }

    public void writeHeader(byte[] header) throws NeoPushException {
        writeBytes(header);
    }

    /** A count field of the channel: one byte, as the requests count it (SetDeviceRequest). */
    public void writeInt(int value) throws NeoPushException {
        writeByte(value);
    }

    public void writeLong(long value) throws NeoPushException {
        ensure(8);
        buffer.putLong(value);
    }
}
