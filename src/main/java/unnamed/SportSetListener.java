/*
 * Callback that receives the SportSetActivity instance when it is opened.
 */
package unnamed;

import cn.dradaria.care.activities.step.SportSetActivity;

public interface SportSetListener {
    void onSportSetOpened(SportSetActivity activity);
}
