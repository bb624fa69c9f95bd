package cn.dradaria.care.activities.main;

import unnamed.NullChecks;
import unnamed.Provider;
import unnamed.Repository;

/**
 * The static provideRepository is called directly when the main presenter is built.
 */
public final class ProvideRepositoryFactory implements Provider<Repository> {
    private final ActivityModule module;

    public ProvideRepositoryFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Repository get() {
        return provideRepository(module);
    }

    public static Repository provideRepository(ActivityModule module) {
        // The module's repository is passed through NullChecks.requireNonNullProvides before it is
        // returned.
        return NullChecks.requireNonNullProvides(module.provideRepository());
    }
}
