/*
 * Supplies the provider's lifecycle subject to the chat component, passing it through
 * NullChecks.requireNonNullProvides first.
 */
package cn.dradaria.care.chat.chat;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleSubject;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class ChatActivityLifecycleUtils {
  public static LifecycleSubject<ActivityEvent> lifecycleSubjectOf(ChatActivityLifecycleProvider chatActivityLifecycleProvider) {
    return NullChecks.requireNonNullProvides(chatActivityLifecycleProvider.getLifecycleSubject());
  }
}
