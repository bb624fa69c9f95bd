/*
 * Sets the package-private presenter field; SportSetComponent calls it while injecting the
 * activity.
 */
package cn.dradaria.care.activities.step;

import unnamed.SportSetPresenter;

public final class SportSetActivityInjector {
  private SportSetActivityInjector() {
  }

  public static void injectPresenter(SportSetActivity instance, SportSetPresenter presenter) {
    instance.presenter = presenter;
  }
}
