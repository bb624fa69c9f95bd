/*
 * Provider that returns the module's MainView; the static form, used directly by
 * DaggerMainComponent, passes it through NullChecks.requireNonNullProvides.
 */
package cn.dradaria.care.activities.main;

import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.MainView;

public final class ProvideRepositoryFactory implements Provider<MainView> {
    private final ActivityModule module;

    public ProvideRepositoryFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public MainView get() {
        return provideRepository(module);
    }

    public static MainView provideRepository(ActivityModule module) {
        return NullChecks.requireNonNullProvides(module.provideRepository());
    }
}
