package cn.dradaria.care.activities.splash;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject;
import unnamed.q71;

public final class LifecycleProviderFactory {
  public static LifecycleSubject<ActivityEvent> provideLifecycle(SplashModule module) {
    return q71.e(module.getLifecycleProvider());
  }
}
