/*
 * Static setters that store the user manager, api service and lifecycle subject into
 * SmsReceiveSettingsActivity's package-private fields. DaggerSmsReceiveComponent calls them during
 * inject.
 */
package cn.dradaria.care.activities.sms_receive;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

/**
 * Relies on sharing the activity's package for field access. Values are assigned without any
 * checks, nulls included.
 */
public final class SmsReceiveInjector {
  public static void injectDeviceInfoProvider(SmsReceiveSettingsActivity instance,
      UserManager deviceInfoProvider) {
    instance.deviceInfoProvider = deviceInfoProvider;
  }

  public static void injectApiService(SmsReceiveSettingsActivity instance,
      NubiaCareApi apiService) {
    instance.apiService = apiService;
  }

  public static void injectLifecycleProvider(SmsReceiveSettingsActivity instance,
      LifecycleSubject2<ActivityEvent> lifecycleProvider) {
    instance.lifecycleProvider = lifecycleProvider;
  }
}
