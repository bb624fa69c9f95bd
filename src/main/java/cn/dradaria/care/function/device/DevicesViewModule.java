/*
 * Pulls the view out of DevicesModule, passing it through NullChecks.requireNonNullProvides before
 * it is returned.
 */
package cn.dradaria.care.function.device;

import unnamed.DevicesView;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class DevicesViewModule {

  public static DevicesView provideView(DevicesModule instance) {
    return NullChecks.requireNonNullProvides(instance.getView());
  }
}
