/*
 * Provider that returns the ActivityModule's PreferenceStore; the static form, which
 * DaggerMainComponent calls directly, passes the result through NullChecks.requireNonNullProvides.
 */
package cn.dradaria.care.activities.main;

import unnamed.NullChecks;
import unnamed.PreferenceStore;
import javax.inject.Provider;

public final class ProvideDatabaseFactory implements Provider<PreferenceStore> {
    private final ActivityModule module;

    public ProvideDatabaseFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public PreferenceStore get() {
        return provideDatabase(module);
    }

    public static PreferenceStore provideDatabase(ActivityModule module) {
        return NullChecks.requireNonNullProvides(module.provideDatabase());
    }
}
