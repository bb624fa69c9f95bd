package cn.dradaria.care.activities.welcome;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject;
import unnamed.q71;

public final class WelcomeLifecycleProvider {

  public static LifecycleSubject<ActivityEvent> provideLifecycle(WelcomeViewModule
      module) {
    // The module's lifecycle passes through q71.e before it reaches the presenter.
    return q71.e(module.getLifecycle());
  }
}
