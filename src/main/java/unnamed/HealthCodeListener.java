package unnamed;

import cn.dradaria.care.activities.health_code.HealthCodeActivity;

/**
 * Fills the health-code screen's presenter.
 */
public interface HealthCodeListener {
    void inject(HealthCodeActivity activity);
}
