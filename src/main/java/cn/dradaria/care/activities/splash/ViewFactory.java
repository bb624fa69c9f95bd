/*
 * Supplies SplashComponent with the SmsView held by a SplashModule, running it through
 * checkNotNullFromProvides.
 */
package cn.dradaria.care.activities.splash;

import unnamed.NullChecks;
import unnamed.SmsView;

public final class ViewFactory {
  public static SmsView provideView(SplashModule module) {
    return NullChecks.checkNotNullFromProvides(module.getView());
  }
}
