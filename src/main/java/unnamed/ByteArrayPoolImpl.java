/*
 * Implements ArrayDescriptor for byte arrays: an array's index is its length, newArray(n)
 * allocates n bytes, and the name and size are fixed.
 */
package unnamed;

public final class ByteArrayPoolImpl implements ArrayDescriptor<byte[]> {
  
  @Override
  public int indexOf(byte[] array) {
    return array.length;
  }
  
  @Override
  public byte[] newArray(int index) {
    return new byte[index];
  }
  
  @Override
  public String getName() {
    return "ByteArrayPool";
  }
  
  @Override
  public int getSize() {
    return 1;
  }
}
