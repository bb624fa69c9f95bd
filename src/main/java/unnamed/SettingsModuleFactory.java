package unnamed;

/**
 * The app-update helper of the account screen, shared by the whole app.
 */
public final class SettingsModuleFactory {
    private SettingsModuleFactory() {
    }

    public static UpgradeHelper provide(SettingsModule module) {
        return NullChecks.requireNonNullProvides(UpgradeHelper.getInstance(module.getContext()));
    }
}
