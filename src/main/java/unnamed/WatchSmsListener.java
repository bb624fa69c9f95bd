/*
 * Single callback that hands a WatchSmsActivity to the implementer.
 */
package unnamed;

import cn.dradaria.care.activities.watch_sms.WatchSmsActivity;

public interface WatchSmsListener {
    void attach(WatchSmsActivity watchSmsActivity);
}
