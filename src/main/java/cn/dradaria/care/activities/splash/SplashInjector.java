/*
 * Assigns the package-private deviceManager and presenter fields of SplashActivity for
 * SplashComponent.
 */
package cn.dradaria.care.activities.splash;

import unnamed.DevicePresenter;
import unnamed.UserManager;

public final class SplashInjector {
  public static void setDeviceManager(SplashActivity instance, UserManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void setPresenter(SplashActivity instance, DevicePresenter presenter) {
    instance.presenter = presenter;
  }
}
