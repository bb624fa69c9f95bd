package unnamed;

import cn.dradaria.care.activities.reset_watch.ResetWatchActivity;

/**
 * Injects the presenter and services of ResetWatchActivity.
 */
public interface ResetWatchInjector {
    void inject(ResetWatchActivity instance);
}
