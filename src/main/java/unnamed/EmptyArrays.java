/*
 * Shared zero-length arrays of common element types, so callers can return or pass an empty array
 * without allocating a new one each time.
 */
package unnamed;

import java.security.cert.X509Certificate;

public final class EmptyArrays {
  public static final byte[] EMPTY_BYTES = new byte[0];

  public static final Object[] EMPTY_OBJECTS = new Object[0];

  public static final Class<?>[] EMPTY_CLASSES = new Class[0];

  public static final String[] EMPTY_STRINGS = new String[0];

  public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

  public static final X509Certificate[] EMPTY_CERTIFICATES = new X509Certificate[0];
}
