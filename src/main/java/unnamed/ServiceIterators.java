/*
 * Builds the main-dispatcher factory iterator by hand, yielding a single Android factory and
 * wrapping any failure in ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceIterators {

  public static Iterator createServiceIterator() {
    try {
      return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{ new kotlinx.coroutines.android.AndroidDispatcherFactory() }).iterator();
    } catch (Throwable t) {
      throw new ServiceConfigurationError(t.getMessage(), t);
    }
  }
}
