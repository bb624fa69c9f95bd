/*
 * Assigns the activity's injected fields directly, which is why those fields are package-private.
 * WatchMessageComponent calls all three setters from onCreate, before the activity's views and
 * data are set up.
 */
package cn.dradaria.care.chat.watch_msg;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.DeviceInfoSource;
import unnamed.LifecycleSubject2;

public final class WatchMessageInjector {
    public static void injectRepository(WatchMessageActivity instance,
            DeviceInfoSource repository) {
        instance.repository = repository;
    }

    public static void injectApi(WatchMessageActivity instance, ApiService api) {
        instance.api = api;
    }

    public static void injectLifecycleProvider(WatchMessageActivity instance,
            LifecycleSubject2<ActivityEvent> lifecycleProvider) {
        instance.lifecycleProvider = lifecycleProvider;
    }
}
