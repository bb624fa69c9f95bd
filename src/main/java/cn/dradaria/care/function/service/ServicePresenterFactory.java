/*
 * Builds service presenters from a view held as a plain object, casting it to ServiceView; get()
 * returns a new presenter on each call.
 */
package cn.dradaria.care.function.service;

import javax.inject.Provider;
import unnamed.ServiceView;

public final class ServicePresenterFactory implements Provider {
  private final Object view;

  public ServicePresenterFactory(Object view) {
    this.view = view;
  }

  @Override
  public ServicePresenter get() {
    return newPresenter(view);
  }

  public static ServicePresenter newPresenter(Object view) {
    return new ServicePresenter((ServiceView) view);
  }
}
