/*
 * Returns a holder's fragment-event lifecycle subject after passing it through
 * NullChecks.requireNonNullProvides.
 */
package unnamed;

import com.trello.rxlifecycle4.android.FragmentEvent;

public final class FragmentLifecycleUtils {
  public static LifecycleSubject<FragmentEvent> lifecycleOf(FragmentLifecycleHolder holder) {
    return NullChecks.requireNonNullProvides(holder.getLifecycleSubject());
  }

}
