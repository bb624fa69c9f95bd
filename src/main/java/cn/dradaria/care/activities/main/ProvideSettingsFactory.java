/*
 * Provider for an UpgradeHelper; since the module builds a new one on each call, every get() or
 * static call yields a separate instance.
 */
package cn.dradaria.care.activities.main;

import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.UpgradeHelper;

public final class ProvideSettingsFactory implements Provider<UpgradeHelper> {
    private final ActivityModule module;

    public ProvideSettingsFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public UpgradeHelper get() {
        return provideSettings(module);
    }

    public static UpgradeHelper provideSettings(ActivityModule module) {
        return NullChecks.requireNonNullProvides(module.provideSettings());
    }
}
