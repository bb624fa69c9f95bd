/*
 * Injection entry point that DaggerLocationModeComponent's builder returns for
 * LocationModeActivity.
 */
package cn.dradaria.care.activities.locationmode;

interface LocationModeInjector {
  void inject(LocationModeActivity activity);
}
