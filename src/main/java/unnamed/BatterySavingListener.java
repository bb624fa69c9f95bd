/*
 * A single-method callback that receives a BatterySavingActivity to act on.
 */
package unnamed;

import cn.dradaria.care.activities.battery_saving.BatterySavingActivity;

public interface BatterySavingListener {
    void accept(BatterySavingActivity patriarchActivity);
}
