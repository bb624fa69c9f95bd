/*
 * Static setters that write the activity's package-private injected fields, so this class must
 * stay in the activity's package. The component's injectActivity calls them in this order: user
 * manager, API service, lifecycle provider.
 */
package cn.dradaria.care.chat.watch_msg_settings;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

public final class WatchMessageSettingsInjector {

  public static void injectUserManager(WatchMessageSettingsActivity instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectRequestService(WatchMessageSettingsActivity instance,
      NubiaCareApi requestService) {
    instance.requestService = requestService;
  }

  public static void injectLifecycleProvider(WatchMessageSettingsActivity instance,
      LifecycleSubject2<ActivityEvent> lifecycleProvider) {
    instance.lifecycleProvider = lifecycleProvider;
  }
}
