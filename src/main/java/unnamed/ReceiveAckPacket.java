/*
 * Builds a push acknowledgement packet of type 11 and writes it as the header bytes, one
 * return-code byte and one long message id, in that order.
 */
package unnamed;

import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.WriteBuffer;

import java.io.IOException;

/**
 * Acknowledges a received-time packet (type 11): return code byte and the message's timestamp.
 */
public class ReceiveAckPacket extends BaseRequest {
    private final int returnCode;
    private final long messageId;

    public ReceiveAckPacket(int returnCode, long messageId) {
        this.returnCode = returnCode;
        this.messageId = messageId;
        // The declared length is 4 + 1 + 8 = 13. The 1 and 8 match the byte and long written in
        // writeTo, so any change to the body must change this sum.
        header = new PushHeader(11, 4 + 1 + 8);
    }

    @Override
    public void writeTo(WriteBuffer writeBuffer) throws IOException, NeoPushException {
        // All writes sit between begin and end, with the header first, as the fixed field order
        // requires.
        writeBuffer.begin();
        writeBuffer.writeBytes(header.toBytes());
        writeBuffer.writeByte(returnCode);
        writeBuffer.writeLong(messageId);
        writeBuffer.end();
    }

    public int getReturnCode() {
        return returnCode;
    }

    public long getMessageId() {
        return messageId;
    }
}
