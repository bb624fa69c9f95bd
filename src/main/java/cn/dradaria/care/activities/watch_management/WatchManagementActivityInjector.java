/*
 * Static setters that write WatchManagementActivity's package-private dependency fields.
 * DaggerWatchManagementComponent calls all three during inject, so this class must share the
 * activity's package.
 */
package cn.dradaria.care.activities.watch_management;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.DeviceInfoSource;
import unnamed.LifecycleSubject2;

public final class WatchManagementActivityInjector {
    public static void injectDeviceInfo(WatchManagementActivity activity, DeviceInfoSource deviceInfo) {
        activity.deviceInfo = deviceInfo;
    }

    public static void injectApiService(WatchManagementActivity activity, ApiService apiService) {
        activity.apiService = apiService;
    }

    public static void injectLifecycleProvider(WatchManagementActivity activity, LifecycleSubject2<ActivityEvent> lifecycleProvider) {
        activity.lifecycleProvider = lifecycleProvider;
    }
}
