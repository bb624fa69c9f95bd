package unnamed;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface ContextInitializer {

  /**
   * Sets up with a context and the given RefreshLayout before use.
   */
  public void initialize(Context context, RefreshLayout style);
}
