/*
 * Static setters that write the user manager, api service and lifecycle subject straight into
 * ShowCodeActivity's package-private fields. DaggerShowCodeComponent calls them during inject.
 */
package cn.dradaria.care.activities.show_code;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

/**
 * Works only because this class shares the activity's package. No checks are made, so each value
 * is stored exactly as passed.
 */
public final class ShowCodeInjector {
  public static void injectDeviceInfoProvider(ShowCodeActivity instance,
      UserManager deviceInfoProvider) {
    instance.deviceInfoProvider = deviceInfoProvider;
  }

  public static void injectApiService(ShowCodeActivity instance, NubiaCareApi apiService) {
    instance.apiService = apiService;
  }

  public static void injectLifecycleProvider(ShowCodeActivity instance,
      LifecycleSubject2<ActivityEvent> lifecycleProvider) {
    instance.lifecycleProvider = lifecycleProvider;
  }
}
