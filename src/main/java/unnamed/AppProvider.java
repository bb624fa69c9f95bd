/*
 * Returns the application that the given module provides, passed through
 * NullChecks.requireNonNullProvides.
 */
package unnamed;

import com.lk.baselibrary.MyApplication;

public final class AppProvider {
  public static MyApplication getApplication(AppModule instance) {
    return NullChecks.requireNonNullProvides(instance.provideApplication());
  }
}
