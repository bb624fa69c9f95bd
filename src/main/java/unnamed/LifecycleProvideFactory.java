package unnamed;

/**
 * Gives each screen component its request helper; the module only scopes it.
 */
public final class LifecycleProvideFactory {
    public static <E> LifecycleSubject2<E> provide(Object module) {
        return new LifecycleSubject2<>();
    }

    public static <E> LifecycleSubject2<E> provideLifecycleSubject(Object module) {
        return provide(module);
    }

    public static <E> LifecycleSubject2<E> provideLifecycle(Object module) {
        return provide(module);
    }
}
