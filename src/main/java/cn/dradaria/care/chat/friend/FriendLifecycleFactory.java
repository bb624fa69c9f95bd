/*
 * Extracts the activity-event lifecycle from a FriendLifecycleHost for the presenter, failing
 * through NullChecks if the host holds none.
 */
package cn.dradaria.care.chat.friend;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class FriendLifecycleFactory
    {
  public static LifecycleSubject<ActivityEvent> provideLifecycle(
      FriendLifecycleHost instance) {
    return NullChecks.requireNonNullProvides(instance.getLifecycle());
  }
}
