/*
 * Lets a presenter, passed as a plain object, register itself with its view.
 */
package cn.dradaria.care.function.service;

public final class ServicePresenterAttacher {
  public static void attach(Object presenter) {
    ((ServicePresenter) presenter).attachView();
  }
}
