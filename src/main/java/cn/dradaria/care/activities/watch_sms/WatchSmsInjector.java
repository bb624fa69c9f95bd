/*
 * Assigns injected dependencies to the package-private fields of WatchSmsActivity;
 * WatchSmsComponent calls it during inject, and it works because both share this package.
 */
package cn.dradaria.care.activities.watch_sms;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

public final class WatchSmsInjector {
    public static void setDeviceManager(WatchSmsActivity instance, UserManager deviceManager) {
        instance.deviceManager = deviceManager;
    }

    public static void setApiService(WatchSmsActivity instance, NubiaCareApi apiService) {
        instance.apiService = apiService;
    }

    public static void setLifecycleProvider(WatchSmsActivity instance, LifecycleSubject2<ActivityEvent> lifecycleProvider) {
        instance.lifecycleProvider = lifecycleProvider;
    }
}
