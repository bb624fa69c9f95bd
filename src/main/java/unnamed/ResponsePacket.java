/*
 * Reads a response frame from the inherited buffer at fixed offsets; a frame under 8 bytes leaves
 * type and content as they were.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ResponsePacket extends BasePacket {

    private String content;
    private int type;

    public ResponsePacket(ByteBuffer buffer) {
        super(buffer);
    }

    @Override
    public void parse() {
        if (this.buffer.limit() < 8) {
            return;
        }
        this.type = this.buffer.get(4);
        this.buffer.get(5);
        // The length is big-endian in bytes 6 and 7: 0x01 then 0x02 gives 258, so the content
        // needs a limit of at least 266.
        int len = ((this.buffer.get(6) & 0xFF) << 8) | (this.buffer.get(7) & 0xFF);
        if (8 + len > this.buffer.limit()) {
            return;
        }
        this.content = new StringDecoder(ByteUtils.sliceBytes(this.buffer, 6, 8 + len - 1)).decode();
    }

    public String getContent() {
        return this.content;
    }

    public int getType() {
        return this.type;
    }
}
