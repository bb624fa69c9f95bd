package unnamed;

import cn.dradaria.care.activities.temperature.TemperatureActivity;

/**
 * Fills the temperature screen's presenter, user and database.
 */
public interface TemperatureInjector {
    void inject(TemperatureActivity activity);
}
