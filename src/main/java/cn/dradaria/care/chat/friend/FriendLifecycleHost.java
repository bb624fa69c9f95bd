/*
 * Holds the FriendView and the activity-event lifecycle in LifecycleModule's fields and exposes
 * them to the factories that build FriendPresenter. The no-argument form passes nothing to the
 * base.
 */
package cn.dradaria.care.chat.friend;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.FriendView;
import unnamed.LifecycleModule;
import unnamed.LifecycleSubject;

public class FriendLifecycleHost
    extends LifecycleModule<FriendView, ActivityEvent> {
  FriendLifecycleHost() {}

  FriendLifecycleHost(
      FriendView view, LifecycleSubject<ActivityEvent> lifecycle) {
    super(view, lifecycle);
  }

  FriendView getView() {
    return view;
  }

  LifecycleSubject<ActivityEvent> getLifecycle() {
    return lifecycle;
  }
}
