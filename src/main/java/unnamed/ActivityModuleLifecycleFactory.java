package unnamed;

import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * The lifecycle of the screen that a component's activity module holds.
 */
public final class ActivityModuleLifecycleFactory {
    public static LifecycleSubject<ActivityEvent> provide(LifecycleHolder2 module) {
        return LifecycleTransformers.bindLifecycle(module);
    }
}
