/*
 * Extracts a two-bit packet type from bits 5 and 6 of a header byte, so 0x60 gives 3.
 */
package unnamed;

public class PacketHeader {
    public int type;
    public PacketHeader(byte h) {
        type = (h>>5) & 0x3;
    }
}
