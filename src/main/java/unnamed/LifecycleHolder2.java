/*
 * Immutable pair of a BaseView2 and a lifecycle subject of ActivityEvent values. The no-argument
 * constructor leaves both null, so callers of either getter must be ready for null.
 */
package unnamed;

import com.trello.rxlifecycle4.android.ActivityEvent;

public class LifecycleHolder2 {
    private final BaseView2 provider;
    private final LifecycleSubject<ActivityEvent> lifecycleSubject;

    public LifecycleHolder2() {
        this.provider = null;
        this.lifecycleSubject = null;
    }

    public BaseView2 getProvider() {
        return provider;
    }

    public LifecycleSubject<ActivityEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }

    public LifecycleHolder2(BaseView2 provider, LifecycleSubject<ActivityEvent> lifecycleSubject) {
        this.provider = provider;
        this.lifecycleSubject = lifecycleSubject;
    }
}
