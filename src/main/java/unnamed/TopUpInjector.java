package unnamed;

import cn.dradaria.care.activities.topup_center.TopUpActivity;

/**
 * Injects the presenter and services of TopUpActivity.
 */
public interface TopUpInjector {
    void inject(TopUpActivity activity);
}
