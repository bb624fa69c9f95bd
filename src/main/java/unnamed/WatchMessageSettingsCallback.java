/*
 * A single-method action run against a WatchMessageSettingsActivity, usable as a lambda.
 */
package unnamed;

import cn.dradaria.care.chat.watch_msg_settings.WatchMessageSettingsActivity;

public interface WatchMessageSettingsCallback {
    void apply(WatchMessageSettingsActivity activity);
}
