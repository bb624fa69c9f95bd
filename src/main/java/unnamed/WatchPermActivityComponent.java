package unnamed;

import cn.dradaria.care.activities.watch_perm.WatchPermAdminActivity;

/**
 * Injects the watch data-permission screen.
 */
public interface WatchPermActivityComponent {
    void inject(WatchPermAdminActivity activity);
}
