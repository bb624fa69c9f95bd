package unnamed;

import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * The lifecycle of the screen that a component's activity module holds.
 */
public final class ActivityLifecycleFactory {
    public static LifecycleSubject<ActivityEvent> provide(LifecycleHolder2 module) {
        return LifecycleTransformers.bindLifecycle(module);
    }

    public static LifecycleSubject<ActivityEvent> provideLifecycle(LifecycleHolder2 module) {
        return provide(module);
    }
}
