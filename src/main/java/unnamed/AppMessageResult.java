package unnamed;

import java.nio.ByteBuffer;

/**
 * The server's answer to one command of an app: a return code byte (0 success), then the app's
 * package name as a string field. The message type is the packet type.
 */
public class AppMessageResult extends BasePacket {
    protected int returnCode;
    protected String packageName;

    public AppMessageResult(ByteBuffer buffer) {
        super(buffer);
    }

    @Override
    public void parse() {
        if (buffer.limit() < 5) {
            returnCode = -1;
            return;
        }
        returnCode = buffer.get(4) & 0xff;
        packageName = new StringDecoder(ByteUtils.subBytes(buffer, 5, fieldEnd(5))).decode();
    }

    /** Index of the last byte of the string field that starts at index. */
    protected int fieldEnd(int index) {
        if (index + 1 >= buffer.limit()) {
            return buffer.limit() - 1;
        }
        int length = ((buffer.get(index) & 0xff) << 8) | (buffer.get(index + 1) & 0xff);
        return Math.min(index + 1 + length, buffer.limit() - 1);
    }

    public int getReturnCode() {
        return returnCode;
    }

    public int getResultCode() {
        return returnCode;
    }

    public String getPackageName() {
        return packageName;
    }
}
