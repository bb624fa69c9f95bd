/*
 * Stores a presenter on a SimActivity, casting it to SimPresenter.
 */
package cn.dradaria.care.function.sim;

public final class SimActivityInjector {
  public static void injectPresenter(SimActivity instance, Object presenter) {
    instance.presenter = (SimPresenter) presenter;
  }
}
