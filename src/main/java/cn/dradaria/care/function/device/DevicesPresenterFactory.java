/*
 * Builds a DevicesPresenter, casting its untyped view and repository arguments to their concrete
 * types.
 */
package cn.dradaria.care.function.device;

import unnamed.DevicesView;
import javax.inject.Provider;

public final class DevicesPresenterFactory {

  public static DevicesPresenter newPresenter(Object view, Object repository) {
    return new DevicesPresenter((DevicesView) view, (DevicesRepository) repository);
  }
}
