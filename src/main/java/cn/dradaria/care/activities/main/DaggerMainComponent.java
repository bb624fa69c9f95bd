/*
 * Builds the dependency graph for MainActivity. The Builder takes an AppComponent and an optional
 * ActivityModule, and MainComponentImpl wires them into two DoubleCheck-cached SwitchingProviders
 * for the ApiService and the PreferenceStore. On inject it constructs a MainPresenter from the
 * module's view, lifecycle and settings, the cached providers and the AppComponent's device info
 * source and database. It then writes that presenter and the shared values into the activity
 * through MainActivityInjector.
 */
package cn.dradaria.care.activities.main;

import unnamed.ApiService;
import unnamed.ApiServiceMapper;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.MainPresenterFactory;
import unnamed.NullChecks;
import unnamed.PreferenceStore;
import javax.inject.Provider;
import unnamed.ProviderModule;

final class DaggerMainComponent {
    public static Builder builder() {
        return new Builder();
    }

    private static final class MainComponentImpl implements MainInjector {
        private Provider<ApiService> apiServiceProvider;
        private Provider<PreferenceStore> preferenceStoreProvider;
        private final MainComponentImpl mainComponentImpl = this;
        private final ActivityModule activityModule;
        private final ProviderModule providerModule;
        private final AppComponent appComponent;

        private void initialize(ActivityModule activityModule, ProviderModule providerModule, AppComponent appComponent) {
            // DoubleCheck caches the first value, so the ApiService and PreferenceStore are
            // created once per component and reused across calls.
            apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(mainComponentImpl, 0));
            preferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(mainComponentImpl, 1));
        }

        private MainActivity injectMainActivity(MainActivity activity) {
            // The presenter is stored before the other three fields; building it here is what
            // first triggers the cached providers.
            MainActivityInjector.injectPresenter(activity, mainPresenter());
            MainActivityInjector.injectHelper(activity, NullChecks.requireNonNullComponent(appComponent.getDeviceInfoSource()));
            MainActivityInjector.injectDatabase(activity, NullChecks.requireNonNullComponent(appComponent.getDatabase()));
            // Same cached PreferenceStore that mainPresenter passed to the presenter, so the
            // activity and its presenter share one instance.
            MainActivityInjector.injectRepository(activity, preferenceStoreProvider.get());
            return activity;
        }

        private MainPresenter injectMainPresenter(MainPresenter presenter) {
            // Runs MainPresenterInjector on the freshly constructed presenter before it is handed
            // to the activity.
            MainPresenterInjector.inject(presenter);
            return presenter;
        }

        private MainPresenter mainPresenter() {
            // Each call makes a new presenter and, through ProvideSettingsFactory, a new
            // UpgradeHelper, while the ApiService and PreferenceStore come from the shared
            // providers.
            return injectMainPresenter(MainPresenterFactory.newInstance(ProvideRepositoryFactory.provideRepository(activityModule), ProvideLifecycleFactory.provideLifecycle(activityModule), apiServiceProvider.get(), NullChecks.requireNonNullComponent(appComponent.getDeviceInfoSource()), NullChecks.requireNonNullComponent(appComponent.getDatabase()), preferenceStoreProvider.get(), ProvideSettingsFactory.provideSettings(activityModule)));
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        private MainComponentImpl(ActivityModule activityModule, ProviderModule providerModule, AppComponent appComponent) {
            this.activityModule = activityModule;
            this.providerModule = providerModule;
            this.appComponent = appComponent;
            // Runs after the fields are set, because the providers read activityModule,
            // providerModule and appComponent through this instance when asked for a value.
            initialize(activityModule, providerModule, appComponent);
        }

        // Index 0 builds the ApiService, index 1 the PreferenceStore.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final MainComponentImpl component;
            private final int id;

            SwitchingProvider(MainComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                int currentId = id;
                if (currentId != 0) {
                    // Only ids 0 and 1 are created in initialize; any other id fails with an
                    // AssertionError.
                    if (currentId != 1) {
                        throw new AssertionError(id);
                    }
                    return (T) ProvideDatabaseFactory.provideDatabase(component.activityModule);
                }
                // The ApiService is built from the ProviderModule and the AppComponent's client,
                // which is read on first request only.
                return (T) ApiServiceMapper.adapt(component.providerModule, NullChecks.requireNonNullComponent(component.appComponent.getClient()));
            }
        }
    }

    static final class Builder {
        private ActivityModule activityModule;
        private ProviderModule providerModule;
        private AppComponent appComponent;

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        public MainInjector build() {
            // No setter exists for providerModule, so build always creates a new ProviderModule;
            // activityModule falls back to the no-argument one, and appComponent must have been
            // set.
            if (activityModule == null) {
                activityModule = new ActivityModule();
            }
            if (providerModule == null) {
                providerModule = new ProviderModule();
            }
            NullChecks.requireBuilderRequirement(appComponent, AppComponent.class);
            return new MainComponentImpl(activityModule, providerModule, appComponent);
        }

        public Builder setActivityModule(ActivityModule activityModule) {
            this.activityModule = NullChecks.requireNonNull(activityModule);
            return this;
        }

        private Builder() {}
    }
}
