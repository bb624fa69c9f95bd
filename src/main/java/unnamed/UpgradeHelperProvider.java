package unnamed;

/**
 * Provides the app's upgrade helper for the update screen.
 */
public final class UpgradeHelperProvider {
    private UpgradeHelperProvider() {
    }

    public static UpgradeHelper provide(ContextModule module) {
        return UpgradeHelper.getInstance(module.provideContext());
    }
}
