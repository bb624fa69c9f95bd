/*
 * Pulls the FriendView out of a FriendLifecycleHost for the presenter, failing through NullChecks
 * when the host holds no view.
 */
package cn.dradaria.care.chat.friend;

import unnamed.FriendView;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class FriendViewFactory {
  public static FriendView provideView(FriendLifecycleHost instance) {
    return NullChecks.requireNonNullProvides(instance.getView());
  }
}
