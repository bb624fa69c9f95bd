/*
 * Sets an activity's presenter field, casting the given object to ServicePresenter.
 */
package cn.dradaria.care.function.service;

public final class ServiceInjector {
  public static void setPresenter(ServiceActivity instance, Object presenter) {
    instance.presenter = (ServicePresenter) presenter;
  }
}
