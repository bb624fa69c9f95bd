package unnamed;

import cn.dradaria.care.activities.white_list.CallWhiteListActivity;

/**
 * The component that CallWhiteListComponent builds: it injects the call white list screen.
 */
public interface CallWhiteListInjector {
    void inject(CallWhiteListActivity activity);
}
