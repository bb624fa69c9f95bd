/*
 * Assigns the presenter to SleepOffTimeSetActivity; RemoteControlComponent calls this while
 * injecting that activity.
 */
package cn.dradaria.care.activities.remote_control;

import unnamed.SleepOffPresenter;

public final class SleepOffTimeSetActivityInjector {
  /**
   * Injects members into the given instance.
   */
  public static void setPresenter(SleepOffTimeSetActivity instance, SleepOffPresenter presenter) {
    instance.presenter = presenter;
  }
}
