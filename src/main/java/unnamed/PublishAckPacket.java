/*
 * Builds the QoS-1 acknowledgement frame: the constructor sizes the body and sets the header, and
 * writeTo emits the header and the fields in the same order the length was counted.
 */
package unnamed;

import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.WriteBuffer;

import java.io.IOException;

/**
 * Acknowledges the QoS-1 messages of a publish (type 8): return code byte, count byte, then each
 * message id with its package name field. Only the first messageNum entries of the arrays count.
 */
public class PublishAckPacket extends BaseRequest {
    private final int returnCode;
    private final int messageNum;
    private final long[] messageIds;
    private final String[] packageNames;

    /**
     * messageIds and packageNames need at least messageNum entries, or the loops throw.
     */
    public PublishAckPacket(int returnCode, int messageNum, long[] messageIds, String[] packageNames) {
        this.returnCode = returnCode;
        this.messageNum = messageNum;
        this.messageIds = messageIds;
        this.packageNames = packageNames;
        // The 2 counts the return code and count bytes; each message then adds 8 for its long id
        // plus its encoded package name, so one 12-byte name gives 6 + 8 + 12 = 26.
        int length = 4 + 2;
        for (int i = 0; i < messageNum; i++) {
            length += 8 + new StringDecoder(packageNames[i]).encode().length;
        }
        header = new PushHeader(8, length);
    }

    @Override
    public void writeTo(WriteBuffer writeBuffer) throws IOException, NeoPushException {
        writeBuffer.begin();
        writeBuffer.writeBytes(header.toBytes());
        writeBuffer.writeByte(returnCode);
        writeBuffer.writeByte(messageNum);
        for (int i = 0; i < messageNum; i++) {
            writeBuffer.writeLong(messageIds[i]);
            writeBuffer.writeBytes(new StringDecoder(packageNames[i]).encode());
        }
        writeBuffer.end();
    }

    public int getReturnCode() {
        return returnCode;
    }

    public int getMessageNum() {
        return messageNum;
    }

    /**
     * The array the packet holds is returned as is, not copied.
     */
    public long[] getMessageIds() {
        return messageIds;
    }

    public String[] getPackageNames() {
        return packageNames;
    }
}
