package unnamed;

import com.trello.rxlifecycle4.android.ActivityEvent;

public final class LifecycleSubjectFactory {
    /**
     * The lifecycle of the screen that an activity module holds.
     */
    public static LifecycleSubject<ActivityEvent> provide(LifecycleHolder2 module) {
        return LifecycleTransformers.bindLifecycle(module);
    }

    public static LifecycleSubject<ActivityEvent> create(LifecycleHolder2 module) {
        return provide(module);
    }

    /**
     * The request helper for any other module.
     */
    public static <E> LifecycleSubject2<E> provide(Object module) {
        return LifecycleProvideFactory.provide(module);
    }

    public static <E> LifecycleSubject2<E> provideLifecycleSubject(Object module) {
        return LifecycleProvideFactory.provide(module);
    }
}
