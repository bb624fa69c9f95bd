/*
 * Copies block number row of perRows bytes out of the array, shortening the last block and
 * returning null once the start reaches the end.
 */
package unnamed;

public final class ByteArraySlicer implements ByteSlicer {
    @Override
    public byte[] slice(byte[] bytes, int row, int perRows) {
        int start = row * perRows;
        int len = Math.min(perRows, bytes.length - start);
        if (len <= 0) {
            return null;
        }

        byte[] array = new byte[len];
        System.arraycopy(bytes, start, array, 0, len);
        return array;
    }
}
