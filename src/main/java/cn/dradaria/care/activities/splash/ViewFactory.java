package cn.dradaria.care.activities.splash;

import unnamed.SmsView;
import unnamed.q71;

public final class ViewFactory {
  public static SmsView provideView(SplashModule module) {
    return q71.e(module.getView());
  }
}
