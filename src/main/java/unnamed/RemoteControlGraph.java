package unnamed;

import cn.dradaria.care.activities.remote_control.RemoteControlActivity;
import cn.dradaria.care.activities.remote_control.SleepOffTimeSetActivity;

/**
 * Injects the remote-control screen and its sleep/power-off window screen.
 */
public interface RemoteControlGraph {
    void injectActivity(RemoteControlActivity activity);

    void injectActivity(SleepOffTimeSetActivity activity);
}
