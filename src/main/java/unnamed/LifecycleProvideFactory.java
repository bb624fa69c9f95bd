package unnamed;

import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * Gives each screen component its request helper; the module only scopes it.
 */
public final class LifecycleProvideFactory {
    public static <E> LifecycleSubject2<E> provide(Object module) {
        return new LifecycleSubject2<>();
    }

    /**
     * For an activity module: the lifecycle of the screen it holds.
     */
    public static LifecycleSubject<ActivityEvent> provide(LifecycleHolder2 module) {
        return LifecycleTransformers.bindLifecycle(module);
    }

    public static <E> LifecycleSubject2<E> provideLifecycleSubject(Object module) {
        return provide(module);
    }

    public static <E> LifecycleSubject2<E> provideLifecycle(Object module) {
        return provide(module);
    }

    public static <E> LifecycleSubject2<E> create(Object module) {
        return provide(module);
    }

    public static <E> LifecycleSubject2<E> provideSubject(Object module) {
        return provide(module);
    }

    public static <E> LifecycleSubject2<E> provideLifecycleProvider(Object module) {
        return provide(module);
    }

    /**
     * For an activity module: the lifecycle of the screen it holds.
     */
    public static LifecycleSubject<ActivityEvent> provideLifecycleProvider(LifecycleHolder2 module) {
        return LifecycleTransformers.bindLifecycle(module);
    }
}
