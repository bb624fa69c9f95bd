package cn.dradaria.care.activities.remote_control;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

/**
 * Assigns fields directly, so deviceInfo, apiService and lifecycleProvider in
 * RemoteControlActivity must not become private.
 */
public final class RemoteControlActivityInjector {
  /**
   * Injects members into the given instance.
   */
  public static void setDeviceInfo(RemoteControlActivity instance, UserManager deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  /**
   * Injects members into the given instance.
   */
  public static void setApiService(RemoteControlActivity instance, NubiaCareApi apiService) {
    instance.apiService = apiService;
  }

  /**
   * Injects members into the given instance.
   */
  public static void setLifecycleProvider(RemoteControlActivity instance,
                                          LifecycleSubject2<ActivityEvent> lifecycleProvider) {
    instance.lifecycleProvider = lifecycleProvider;
  }
}
