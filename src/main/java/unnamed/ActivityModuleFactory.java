/*
 * Supplies the view held by a LifecycleHolder2. The four static methods give the same result,
 * since the other three delegate to provide.
 */
package unnamed;

/**
 * The screen that a component's activity module holds.
 */
public final class ActivityModuleFactory {
    public static BaseView2 provide(LifecycleHolder2 module) {
        // The value from getProvider passes through NullChecks.requireNonNullProvides before it is
        // returned.
        return NullChecks.requireNonNullProvides(module.getProvider());
    }

    public static BaseView2 provideView(LifecycleHolder2 module) {
        return provide(module);
    }

    public static BaseView2 create(LifecycleHolder2 module) {
        return provide(module);
    }

    public static BaseView2 provideActivity(LifecycleHolder2 module) {
        return provide(module);
    }
}
