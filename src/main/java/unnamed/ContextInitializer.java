package unnamed;

import android.content.Context;

public interface ContextInitializer {

  /**
   * Sets up with a context and the given LoadResult before use.
   */
  public void initialize(Context context, LoadResult style);
}
