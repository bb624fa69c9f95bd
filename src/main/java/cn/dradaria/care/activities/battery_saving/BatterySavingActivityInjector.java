/*
 * Static setters that the battery saving component calls to put the device source, the API service
 * and the lifecycle helper into BatterySavingActivity's package-visible fields, one field per call
 * and without null checks.
 */
package cn.dradaria.care.activities.battery_saving;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.DeviceInfoSource;
import unnamed.ApiService;
import unnamed.LifecycleSubject2;

public final class BatterySavingActivityInjector {
  public static void injectDeviceManager(BatterySavingActivity instance,
      DeviceInfoSource deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void injectConfigService(BatterySavingActivity instance,
      ApiService configService) {
    instance.configService = configService;
  }

  public static void injectLifecycleProvider(BatterySavingActivity instance,
      LifecycleSubject2<ActivityEvent> lifecycleProvider) {
    instance.lifecycleProvider = lifecycleProvider;
  }
}
