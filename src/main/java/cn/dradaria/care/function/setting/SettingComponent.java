/*
 * Declares the single injection call that fills a SettingActivity's dependencies.
 */
package cn.dradaria.care.function.setting;

interface SettingComponent {
  void inject(SettingActivity activity);
}
