/*
 * Builds the acknowledgement for one received QoS-2 message and writes it as a framed packet of
 * type 9. The constructor fixes the header with the body length. writeTo then writes the header,
 * the return code, the message id and the encoded package name, in that order.
 */
package unnamed;

import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.WriteBuffer;

import java.io.IOException;

/**
 * Acknowledges one QoS-2 message (type 9): return code byte, message id, package name field.
 */
public class MessageAckPacket extends BaseRequest {
    private final int returnCode;
    private final long messageId;
    private final String packageName;

    public MessageAckPacket(int returnCode, long messageId, String packageName) {
        this.returnCode = returnCode;
        this.messageId = messageId;
        this.packageName = packageName;
        // The length is 4 + 1 + 8 + the encoded name length, so a name that encodes to 10 bytes
        // gives 23. writeTo must encode the name the same way for the two to match.
        header = new PushHeader(9, 4 + 1 + 8 + new StringDecoder(packageName).encode().length);
    }

    @Override
    public void writeTo(WriteBuffer writeBuffer) throws IOException, NeoPushException {
        writeBuffer.begin();
        writeBuffer.writeBytes(header.toBytes());
        writeBuffer.writeByte(returnCode);
        writeBuffer.writeLong(messageId);
        writeBuffer.writeBytes(new StringDecoder(packageName).encode());
        writeBuffer.end();
    }

    public int getReturnCode() {
        return returnCode;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getPackageName() {
        return packageName;
    }
}
