/*
 * Builds the object graph that fills a LocationFragment. `Builder` collects an `ApiModule`, which
 * defaults to a new instance, and an `AppComponent`, which has no default. `build()` then creates
 * `LocationComponentImpl`. Each `inject` call assigns the fragment a new `LocationPresenter` and
 * the `Picasso` taken from `AppComponent`. The API object the presenter receives comes from a
 * `DoubleCheck`-wrapped provider, so it is created on first use and then shared by all presenters
 * from the same component.
 */
package cn.dradaria.care.fragments;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import unnamed.ApiModule;
import unnamed.ApiService;
import unnamed.ApiServiceMapper;
import unnamed.AppComponent;
import unnamed.LegacyModule;
import unnamed.LocationFragmentComponent;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;

public final class LocationComponent {
    public static LocationComponent.Builder builder() {
        return new Builder();
    }

    private static final class LocationComponentImpl implements LocationFragmentComponent {
        private final ApiModule appModule;

        private final AppComponent dependencies;

        private Provider<NubiaCareApi> locationProvider;

        /**
         * Passed to ProviderFactory so the factory can read appModule and dependencies when get()
         * runs.
         */
        private final LocationComponentImpl self = this;

        private LocationComponentImpl(ApiModule apiModuleParameter, AppComponent appComponentParameter) {

            this.appModule = apiModuleParameter;
            this.dependencies = appComponentParameter;
            initialize(apiModuleParameter, appComponentParameter);

        }

        private LocationFragment injectLocationFragment(LocationFragment instance) {
            // Presenter is created anew on every inject call; only the API object behind
            // locationProvider is reused.
            LocationFragmentInjector.injectPresenter(instance, createPresenter());
            LocationFragmentInjector.injectPicasso(instance, NullChecks.requireNonNullComponent(dependencies.picasso()));
            return instance;
        }

        private LocationPresenter createPresenter() {
            return new LocationPresenter(
                    locationProvider.get(),
                    NullChecks.requireNonNullComponent(dependencies.appContext()),
                    NullChecks.requireNonNullComponent(dependencies.dataStore())
            );
        }

        @Override
        public void inject(LocationFragment fragment) {
            injectLocationFragment(fragment);
        }

        private void initialize(ApiModule apiModuleParameter, AppComponent appComponentParameter) {

            // DoubleCheck caches the first result of ProviderFactory.get(), so the adapt call
            // below runs once per component instance.
            this.locationProvider = DoubleCheck.provider(new ProviderFactory<>(self, 0));

        }

        private static final class ProviderFactory<T> implements Provider<T> {
            private final LocationComponentImpl component;

            private final int index;

            ProviderFactory(LocationComponentImpl component, int index) {
                this.component = component;
                this.index = index;
            }

            @Override
            public T get() {
                // Index 0 is the only binding this factory serves; any other index throws
                // AssertionError.
                switch (index) {
                    case 0:
                        // Built from the module held by the component and the AppComponent's api
                        // client, read only when first requested.
                        return (T) ApiServiceMapper.adapt(component.appModule, NullChecks.requireNonNullComponent(component.dependencies.apiClient()));

                    default:
                        throw new AssertionError(index);
                }
            }
        }
    }

    public static final class Builder {
        private ApiModule appModule;

        private AppComponent dependencies;

        /**
         * @deprecated This module is declared, but an instance is not used in the component.
         */
        @Deprecated
        public Builder setLegacyModule(LegacyModule legacymodule) {
            NullChecks.requireNonNull(legacymodule);
            return this;
        }

        public Builder setAppModule(ApiModule appModule) {
            this.appModule = NullChecks.requireNonNull(appModule);
            return this;
        }

        public Builder setDependencies(AppComponent dependencies) {
            this.dependencies = NullChecks.requireNonNull(dependencies);
            return this;
        }

        /**
         * The AppComponent is checked with NullChecks.requireSet before construction, while a
         * missing appModule is replaced by a default ApiModule.
         */
        public LocationFragmentComponent build() {
            if (appModule == null) {
                this.appModule = new ApiModule();
            }
            NullChecks.requireSet(dependencies, AppComponent.class);
            return new LocationComponentImpl(appModule, dependencies);
        }

        /**
         * Private so instances come only from LocationComponent.builder().
         */
        private Builder() {
        }
    }
}
