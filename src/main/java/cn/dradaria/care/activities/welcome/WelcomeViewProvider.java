package cn.dradaria.care.activities.welcome;

import unnamed.WelcomeView;
import unnamed.q71;

public final class WelcomeViewProvider {

  public static WelcomeView provideView(WelcomeViewModule module) {
    // The module's view passes through q71.e before it reaches the presenter.
    return q71.e(module.getView());
  }
}
