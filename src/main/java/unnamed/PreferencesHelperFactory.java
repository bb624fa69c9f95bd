/*
 * Three names for one provider: each returns the default preference store, passes it through the
 * non-null check and ignores the module argument.
 */
package unnamed;

/**
 * The app's preference store, for screen components.
 */
public final class PreferencesHelperFactory {
    public static PreferenceStore provide(Object module) {
        return NullChecks.requireNonNullProvides(PreferenceStore.getDefault());
    }

    public static PreferenceStore providePreferences(Object module) {
        return provide(module);
    }

    public static PreferenceStore create(Object module) {
        return provide(module);
    }
}
