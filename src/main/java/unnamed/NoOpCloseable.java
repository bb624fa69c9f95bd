package unnamed;

import java.io.Closeable;

/** {@link Closeable} that does nothing when close is called. */
public class NoOpCloseable implements Closeable {
  /**
   * Can be called any number of times and never throws.
   */
  @Override
  public void close() {
    // no op
  }
}
