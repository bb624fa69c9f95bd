/*
 * Single-method callback that receives a WatchManagementActivity to act on.
 */
package unnamed;

import cn.dradaria.care.activities.watch_management.WatchManagementActivity;

public interface WatchManagementCallback {
    void handle(WatchManagementActivity activity);
}
