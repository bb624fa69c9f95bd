/*
 * Supplies SplashComponent with the lifecycle subject held by a SplashModule, running it through
 * checkNotNullFromProvides.
 */
package cn.dradaria.care.activities.splash;

import unnamed.NullChecks;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject;

public final class LifecycleProviderFactory {
  public static LifecycleSubject<ActivityEvent> provideLifecycle(SplashModule module) {
    return NullChecks.checkNotNullFromProvides(module.getLifecycleProvider());
  }
}
