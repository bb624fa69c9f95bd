package unnamed;

import java.nio.ByteBuffer;

/**
 * The server's answer to the login: a return code byte (0 accepted, 12 ticket invalid), then the
 * server's signature of the login as a string field.
 */
public class ConnectAckPacket extends BasePacket {
    private int returnCode;
    private String signature;

    public ConnectAckPacket(ByteBuffer buffer) {
        super(buffer);
    }

    @Override
    public void parse() {
        if (buffer.limit() < 5) {
            returnCode = -1;
            signature = "";
            return;
        }
        returnCode = buffer.get(4) & 0xff;
        signature = new StringDecoder(ByteUtils.subBytes(buffer, 5, buffer.limit() - 1)).decode();
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getSignature() {
        return signature;
    }
}
