/*
 * Packet reader that takes its flag from a fixed byte offset in the header.
 */
package unnamed;

import java.nio.ByteBuffer;

public class HeaderFlagReader extends BasePacket {
    private int flag;

    public HeaderFlagReader(ByteBuffer byteBuffer) {
        super(byteBuffer);
    }

    @Override
    public void readFlag() {
        // Absolute get leaves the buffer position unchanged, and & 255 reads the byte unsigned, so
        // -1 becomes 255.
        this.flag = this.buffer.get(4) & 255;
    }

    public int getFlag() {
        return this.flag;
    }
}
