/*
 * Hands a FindWatchActivity to whatever implements inject.
 */
package unnamed;

import cn.dradaria.care.activities.find_watch.FindWatchActivity;

public interface FindWatchListener {

    void inject(FindWatchActivity watchActivity);

}
