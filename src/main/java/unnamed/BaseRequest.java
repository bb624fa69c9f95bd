package unnamed;

import cn.dradaria.neopush.protocol.NeoPushException;
import cn.dradaria.neopush.protocol.WriteBuffer;

import java.io.IOException;

/**
 * A frame the app sends to the push server: the 4-byte header, then the body. A request writes
 * either its whole frame (writeTo) or, by default, the frame that writeBody builds.
 */
public abstract class BaseRequest {
    protected PushHeader header;

    public PushHeader getHeader() {
        return header;
    }

    public void writeTo(WriteBuffer writeBuffer) throws IOException, NeoPushException {
        writeBody(writeBuffer);
    }

    protected void writeBody(WriteBuffer writeBuffer) throws IOException, NeoPushException {
        writeBuffer.begin();
        writeBuffer.writeBytes(header.toBytes());
        writeBuffer.end();
    }
}
