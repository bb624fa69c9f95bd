package cn.dradaria.care.activities.welcome;

import unnamed.NullChecks;
import unnamed.WelcomeView;

public final class WelcomeViewProvider {

  public static WelcomeView provideView(WelcomeViewModule module) {
    // The module's view passes through NullChecks.checkNotNullFromProvides before it reaches the presenter.
    return NullChecks.checkNotNullFromProvides(module.getView());
  }
}
