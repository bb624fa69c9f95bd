/*
 * Casts the object to SimPresenter and registers it with its view.
 */
package cn.dradaria.care.function.sim;

public final class SimPresenterBinder {
  public static void attachPresenter(Object instance) {
    ((SimPresenter) instance).attach();
  }
}
