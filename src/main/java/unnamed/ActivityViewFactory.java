/*
 * Returns whatever ActivityModuleFactory.provide yields for the given module, unchanged.
 */
package unnamed;

public final class ActivityViewFactory {
    public static BaseView2 provide(LifecycleHolder2 module) {
        return ActivityModuleFactory.provide(module);
    }
}
