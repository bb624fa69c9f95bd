/*
 * Casts the object to DevicesPresenter and has it register itself with its view.
 */
package cn.dradaria.care.function.device;

public final class DevicesPresenterInjector {

  public static void bindPresenter(Object presenter) {

    ((DevicesPresenter) presenter).registerWithView();
  }
}
