/*
 * Declares one inject method for each of the two watch Wi-Fi screens.
 */
package unnamed;

import cn.dradaria.care.activities.watch_wifi.NearWifiActivity;
import cn.dradaria.care.activities.watch_wifi.WatchWifiSettingActivity;

/**
 * Injects the two watch Wi-Fi screens.
 */
public interface WifiActivityComponent {
    void injectNearWifi(NearWifiActivity activity);

    void injectWatchWifi(WatchWifiSettingActivity activity);
}
