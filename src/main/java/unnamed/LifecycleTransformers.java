/*
 * Static helpers that hand out a lifecycle subject: the LifecycleHolder2 overloads all route to
 * bindLifecycle, and the Object overloads to LifecycleProvideFactory.provide.
 */
package unnamed;

import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * 获取 LifecycleSubject
 */
public final class LifecycleTransformers {

    public static LifecycleSubject<ActivityEvent> bindLifecycle(LifecycleHolder2 holder) {
        return NullChecks.requireNonNullProvides(holder.getLifecycleSubject());
    }

    /**
     * Overloads are chosen at compile time: an argument declared as LifecycleHolder2 picks this
     * one, one declared as Object picks the generic factory version.
     */
    public static LifecycleSubject<ActivityEvent> provide(LifecycleHolder2 holder) {
        return bindLifecycle(holder);
    }

    public static LifecycleSubject<ActivityEvent> provideLifecycle(LifecycleHolder2 holder) {
        return bindLifecycle(holder);
    }

    public static LifecycleSubject<ActivityEvent> provideLifecycleSubject(LifecycleHolder2 holder) {
        return bindLifecycle(holder);
    }

    public static <E> LifecycleSubject2<E> provide(Object module) {
        return LifecycleProvideFactory.provide(module);
    }

    /**
     * For any other module: the request helper.
     */
    public static <E> LifecycleSubject2<E> provideLifecycleSubject(Object module) {
        return LifecycleProvideFactory.provide(module);
    }
}
