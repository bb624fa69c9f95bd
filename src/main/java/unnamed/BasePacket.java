package unnamed;

import java.nio.ByteBuffer;

/**
 * A frame received from the push server, read from a buffer that holds exactly that frame. The
 * header is decoded here; subclasses read their body in readFlag and parse, which the constructor
 * calls.
 */
public class BasePacket {
    protected final ByteBuffer buffer;
    protected final PushHeader header;

    public BasePacket(ByteBuffer buffer) {
        this.buffer = buffer;
        byte[] head = new byte[4];
        for (int i = 0; i < 4 && i < buffer.limit(); i++) {
            head[i] = buffer.get(i);
        }
        this.header = new PushHeader(head);
        readFlag();
        parse();
    }

    /** Reads the flag byte of packets that carry one. */
    public void readFlag() {
    }

    /** Reads the body of the packet. */
    public void parse() {
    }

    public int getType() {
        return header.getType();
    }

    public int getMessageType() {
        return getType();
    }

    /** The length of the body, as the header gives it. */
    public int getMessageLength() {
        return header.getLength();
    }

    /** The size of the whole frame in bytes. */
    public int getSize() {
        return buffer.limit();
    }
}
