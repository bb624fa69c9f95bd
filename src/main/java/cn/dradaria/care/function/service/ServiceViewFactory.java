/*
 * Supplies the view stored in a ServiceModule and passes it through a null check. The component
 * calls the static provideView directly rather than through an instance.
 */
package cn.dradaria.care.function.service;

import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.ServiceView;

public final class ServiceViewFactory implements Provider {
  private final ServiceModule module;

  private ServiceViewFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ServiceView get() {
    return provideView(module);
  }

  public static ServiceView provideView(ServiceModule instance) {
    return NullChecks.requireNonNullProvides(instance.getView());
  }
}
