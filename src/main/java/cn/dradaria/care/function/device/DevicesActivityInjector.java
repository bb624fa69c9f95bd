/*
 * Stores the injected presenter in DevicesActivity's field, casting it from Object.
 */
package cn.dradaria.care.function.device;

public final class DevicesActivityInjector {

  public static void setComponent(DevicesActivity instance, Object devicesComponent) {
    instance.devicesComponent = ((DevicesPresenter) devicesComponent);
  }
}
