/*
 * Single-method contract the generated component implements to inject DevicesActivity.
 */
package cn.dradaria.care.function.device;

interface DevicesComponent {
  void inject(DevicesActivity devicesActivity);
}
