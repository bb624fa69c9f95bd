/*
 * Builds the dependency graph that gives each SportsFragment its SportsPresenter. The Builder
 * takes an AppComponent, which is required, and a SportsModule, which is created with its
 * no-argument constructor when none is given. build() hands both to SportsFragmentComponentImpl.
 * On inject, the impl makes a fresh SportsPresenter from the shared sports service plus the data
 * cache and device repository taken from the AppComponent, and stores it in the fragment through
 * SportsFragmentInjector. The service comes from a SwitchingProvider wrapped in DoubleCheck, so it
 * is created lazily on first use and then reused for the life of that component instance.
 */
package cn.dradaria.care.fragments.sports;

import dagger.internal.DoubleCheck;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.AppComponent;
import cn.dradaria.care.fragments.sports.SportsFragmentComponent;
import unnamed.SportsModule;
import unnamed.SportsModuleServiceFactory;
import unnamed.NubiaCareApi;

public final class DaggerSportsFragmentComponent {
    public static Builder builder() {
        return new Builder();
    }

    private static final class SportsFragmentComponentImpl implements SportsFragmentComponent {
        /**
         * Memoized by DoubleCheck in initialize, so every presenter made by this component shares
         * one service instance, built on the first get().
         */
        private Provider<NubiaCareApi> sportsServiceProvider;
        private final SportsFragmentComponentImpl componentImpl = this;
        private final SportsModule sportsModule;
        private final AppComponent appComponent;

        private void initialize(SportsModule module, AppComponent component) {
            sportsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
        }

        private SportsFragment injectSportsFragment(SportsFragment fragment) {
            SportsFragmentInjector.inject(fragment, sportsPresenter());
            return fragment;
        }

        /**
         * Not cached: each call, and so each inject, builds a new presenter; only the service
         * behind it is shared.
         */
        private SportsPresenter sportsPresenter() {
            return new SportsPresenter(sportsServiceProvider.get(),
                    NullChecks.requireProvided(appComponent.getDataCache()),
                    NullChecks.requireProvided(appComponent.getDeviceRepository()));
        }

        @Override
        public void inject(SportsFragment fragment) {
            injectSportsFragment(fragment);
        }

        /**
         * The fields are assigned before initialize runs, because the SwitchingProvider reads
         * sportsModule and appComponent through componentImpl when get() is called.
         */
        private SportsFragmentComponentImpl(SportsModule sportsModule, AppComponent appComponent) {
            this.sportsModule = sportsModule;
            this.appComponent = appComponent;
            initialize(sportsModule, appComponent);
        }

        // creates the provided instance for the given id
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SportsFragmentComponentImpl componentImpl;
            private final int id;

            SwitchingProvider(SportsFragmentComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Only id 0 is ever handed out, in initialize; any other id fails fast.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return (T) SportsModuleServiceFactory.provideSportsService(componentImpl.sportsModule,
                        NullChecks.requireProvided(componentImpl.appComponent.getApiClient()));
            }
        }
    }

    public static final class Builder {
        private SportsModule sportsModule;
        private AppComponent appComponent;

        public Builder setDependencies(AppComponent component) {
            appComponent = NullChecks.requireNonNull(component);
            return this;
        }

        public SportsFragmentComponent build() {
            if (sportsModule == null) {
                sportsModule = new SportsModule();
            }
            // Building without setDependencies fails here; only the module has a default.
            NullChecks.requireSet(appComponent, AppComponent.class);
            return new SportsFragmentComponentImpl(sportsModule, appComponent);
        }

        public Builder setAppModule(SportsModule module) {
            sportsModule = NullChecks.requireNonNull(module);
            return this;
        }

        private Builder() {}
    }
}
