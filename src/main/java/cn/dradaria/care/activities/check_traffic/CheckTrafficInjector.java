/*
 * Assigns the injected device-info source to CheckTrafficActivity's field; TrafficComponent calls
 * this after binding the presenter.
 */
package cn.dradaria.care.activities.check_traffic;

import unnamed.DeviceInfoSource;

public final class CheckTrafficInjector {
  public static void injectDeviceHelper(CheckTrafficActivity instance,
      DeviceInfoSource deviceHelper) {
    instance.deviceHelper = deviceHelper;
  }
}
