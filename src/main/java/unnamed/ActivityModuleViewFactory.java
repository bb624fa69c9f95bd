/*
 * Returns a LifecycleHolder2's activity lifecycle through LifecycleTransformers.bindLifecycle.
 */
package unnamed;

public final class ActivityModuleViewFactory {
    public static LifecycleSubject<com.trello.rxlifecycle4.android.ActivityEvent> provide(LifecycleHolder2 module) {
        return LifecycleTransformers.bindLifecycle(module);
    }
}
