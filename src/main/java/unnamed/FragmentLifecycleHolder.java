/*
 * Holds a WeChatView model and a FragmentEvent lifecycle subject through the base class. Its
 * package-level getters expose the base fields repository and lifecycle, and the no-argument
 * constructor passes null for both.
 */
package unnamed;

import com.trello.rxlifecycle4.android.FragmentEvent;

public class FragmentLifecycleHolder extends ActivityModuleBase<WeChatView, FragmentEvent> {
    public FragmentLifecycleHolder() {
        super(null, null);
    }

    LifecycleSubject<FragmentEvent> getLifecycleSubject() {
        return lifecycle;
    }

    WeChatView getFragmentModel() {
        return repository;
    }

    public FragmentLifecycleHolder(WeChatView model, LifecycleSubject<FragmentEvent> lifecycleSubject) {
        super(model, lifecycleSubject);
    }
}
