package cn.dradaria.care.activities.welcome;

import unnamed.NullChecks;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject;

public final class WelcomeLifecycleProvider {

  public static LifecycleSubject<ActivityEvent> provideLifecycle(WelcomeViewModule
      module) {
    // The module's lifecycle passes through NullChecks.checkNotNullFromProvides before it reaches the presenter.
    return NullChecks.checkNotNullFromProvides(module.getLifecycle());
  }
}
