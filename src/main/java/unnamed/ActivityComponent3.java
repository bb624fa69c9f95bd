package unnamed;

import cn.dradaria.care.activities.show_code.ShowCodeActivity;

/**
 * Injects the presenter and services of ShowCodeActivity.
 */
public interface ActivityComponent3 {
    void inject(ShowCodeActivity showCodeActivity);
}
