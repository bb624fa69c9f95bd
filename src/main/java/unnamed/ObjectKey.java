/*
 * Glide cache key that wraps an object. Equality and hash follow the wrapped object, and the disk
 * cache key comes from its toString text.
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements com.bumptech.glide.load.Key {
  private final Object object;

  public ObjectKey(Object object) {
    this.object = NullChecks.checkNotNull(object);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Two objects with equal toString output give the same disk cache bytes, encoded with the Key
    // CHARSET.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
