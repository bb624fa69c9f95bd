/*
 * Assigns an AppUpdatePresenter to the updateController field of an AppUpdateActivity.
 */
package cn.dradaria.care.activities.morefunction;

public final class AppUpdateActivityInjector {
  public static void injectAppUpdatePresenter(AppUpdateActivity instance,
      AppUpdatePresenter appUpdatePresenter) {
    instance.updateController = appUpdatePresenter;
  }
}
