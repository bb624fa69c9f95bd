/*
 * Reads two byte ranges as one continuous stream: first length1 bytes of data1 from start1, then
 * length2 bytes of data2 from start2, then -1.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SplitByteInputStream extends InputStream {

    private byte[] data1;
    private int start1;
    private int length1;
    private byte[] data2;
    private int start2;
    private int length2;
    private int position = 0;

    public SplitByteInputStream(byte[] data1, int start1, int length1, byte[] data2, int start2, int length2) {
        this.data1 = data1;
        this.data2 = data2;
        this.start1 = start1;
        this.start2 = start2;
        this.length1 = length1;
        this.length2 = length2;
    }

    @Override
    public int read() throws IOException {
        int value;
        if (position < length1) {
            value = data1[start1 + position];
        } else if (position < length1 + length2) {
            value = data2[start2 + position - length1];
        } else {
            return -1;
        }
        // Converts a signed byte to the 0 to 255 range InputStream requires, so -1 becomes 255.
        if (value < 0) {
            value += 256;
        }
        position++;
        return value;
    }
}
