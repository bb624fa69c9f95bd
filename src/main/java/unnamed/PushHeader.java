/*
 * Encodes and decodes a 4-byte push message header. Byte 0 holds the type in its upper six bits, a
 * flag in bit 1 and a parity bit in bit 0, and bytes 1 to 3 hold the length, big-endian. Example:
 * type 3 with bodyLength 10 stores length 6 and encodes as 12, 0, 0, 6, because the type and
 * length bits have even parity.
 */
package unnamed;

import cn.dradaria.neopush.protocol.NeoPushException;

public class PushHeader {
    private int type;
    private int length;
    private boolean flag;
    // parity of the set bits of type and length, written as the lowest header bit
    private boolean checksumOdd;


    public PushHeader(int type) {
        // Stores length -5, so toBytes throws until setLength supplies a real length.
        this(type, -1);
    }

    public PushHeader(int type, int bodyLength) {
        this(type, bodyLength, false);
    }




    public PushHeader(int type, int bodyLength, boolean flag) {
        this.type = type;
        // The length field stores the given value minus 4.
        this.length = bodyLength - 4;
        this.flag = flag;
    }

    public PushHeader(byte[] values) {
        // Decoding reads the type, flag and length; the parity bit is ignored.
        this.length = ((values[1] & 0xff) << 16) + ((values[2] & 0xff) << 8) + (values[3] & 0xff);
        this.type = ((values[0] & 0xff) >> 2) & 0xff;
        this.flag = ((values[0] >> 1) & 0x1) > 0;
    }

    private int bitCount(int val) {
        int pop = 0;
        while (val > 0) {
            // Clearing the lowest set bit once per loop counts the set bits.
            val &= val - 1;
            pop++;
        }
        return pop;
    }

    private boolean isOdd(int val) {
        return (val % 2) != 0;
    }


    public byte[] toBytes() throws NeoPushException {
        if (length < 0 || type < 0) {
            throw new NeoPushException("message init error");
        }
        byte[] bs = new byte[4];
        checksumOdd = isOdd(bitCount((type << 24) + length));
        // The type must fit in six bits, because higher bits are shifted out of the byte.
        bs[0] = (byte) ((type << 2) + (flag ? 2 : 0) + (checksumOdd ? 1 : 0));
        bs[1] = (byte) ((length >> 16) & 0xff);
        bs[2] = (byte) ((length >> 8) & 0xff);
        bs[3] = (byte) (length & 0xff);
        return bs;
    }

    public int getLength() {
        return length;
    }

    public int getType() {
        return type;
    }

    public void setLength(int length) {
        this.length = length - 4;
    }
}
