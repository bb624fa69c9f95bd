/*
 * Sets the presenter field of a FirmwareUpdateActivity to the given FirmwareUpdatePresenter, with
 * no other work.
 */
package cn.dradaria.care.activities.morefunction;

import unnamed.FirmwareUpdatePresenter;

public final class FirmwareUpdateActivityInjector {
  public static void injectFirmwarePresenter(FirmwareUpdateActivity instance,
      FirmwareUpdatePresenter firmwarePresenter) {
    instance.presenter = firmwarePresenter;
  }
}
