package unnamed;

import cn.dradaria.care.activities.watch_sms.WatchSmsActivity;

/**
 * Injects the watch SMS list screen.
 */
public interface WatchSmsActivityComponent {
    void inject(WatchSmsActivity activity);
}
