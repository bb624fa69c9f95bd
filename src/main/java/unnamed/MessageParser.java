/*
 * Copies a received frame out of the buffer and builds the packet class that matches its type
 * code. Unknown codes and empty frames become a plain BasePacket.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Turns one received frame into its packet by the type in its header. The frame is the first
 * position() bytes of the buffer.
 */
public final class MessageParser {
    private MessageParser() {
    }

    public static BasePacket parse(ByteBuffer source) {
        byte[] bytes = new byte[source.position()];
        for (int i = 0; i < bytes.length; i++) {
            // The absolute get reads bytes 0 to position() - 1 and leaves the source buffer's
            // position unchanged.
            bytes[i] = source.get(i);
        }
        ByteBuffer frame = ByteBuffer.wrap(bytes);
        // The type is the top six bits of the first byte, and the mask also drops the sign bits
        // left by the shift. 0x1C gives 7, which is a PublishMessage, and 0xFC gives 63, which
        // falls to the default case. An empty frame gives -1.
        int type = bytes.length > 0 ? (bytes[0] >> 2) & 0x3f : -1;
        switch (type) {
            case 2:
                return new ConnectAckPacket(frame);
            case 6:
                return new HeaderFlagReader(frame);
            case 7:
                return new PublishMessage(frame);
            case 10:
                return new TimestampPacket(frame);
            case 13:
                return new TopicsMessageResult(frame);
            case 15:
                return new UnsetTopicResult(frame);
            case 17:
                return new SetTopicResult(frame);
            case 19:
                return new ResponsePacket(frame);
            case 21:
                return new UnsetAliasResult(frame);
            case 23:
                return new UnregisterAppResult(frame);
            case 25:
                return new AppMessageResult(frame);
            default:
                return new BasePacket(frame);
        }
    }
}
