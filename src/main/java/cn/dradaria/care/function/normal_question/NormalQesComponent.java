/*
 * A component built by hand in the Dagger style that makes a NormalQesPresenter and hands it, with
 * the user manager, to a NormalQesActivity. Builder collects the app component, the network module
 * and the screen's module, and fills in new instances for the last two when they are not set.
 * build creates FeedComponentImpl, whose inject calls the injector's setters. The API service
 * comes from a provider made once per component, while each inject call builds a new presenter.
 */
package cn.dradaria.care.function.normal_question;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import unnamed.ActivityComponent;
import unnamed.ActivityModule;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NormalQesModule;
import unnamed.NormalQesPresenter;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import unnamed.PresenterViewFactory;

public final class NormalQesComponent {
    public static Builder builder() {
        return new Builder();
    }

    private static final class FeedComponentImpl implements ActivityComponent {
        private Provider<NubiaCareApi> providerProvider;
        private final FeedComponentImpl self = this;
        private final NormalQesModule module;
        private final NetworkModule networkModule;
        private final AppComponent dependencies;

        private void initialize(final NormalQesModule feedModule, NetworkModule networkModule, final AppComponent dependencies) {
            // DoubleCheck memoizes the provider, so the API service is created on the first get
            // and that same instance is returned afterwards within this component.
            providerProvider = DoubleCheck.provider(new ProviderImpl<>(self, 0));
        }

        private NormalQesActivity injectMainActivity(NormalQesActivity activity) {
            NormalQesActivityInjector.setPresenter(activity, getFeedPresenter());
            NormalQesActivityInjector.setDataSource(activity, NullChecks.requireNonNullComponent(dependencies.userManager()));
            return activity;
        }

        private NormalQesPresenter getFeedPresenter() {
            // Relies on providerProvider, which the constructor sets by calling initialize after
            // the fields are assigned.
            return new NormalQesPresenter(PresenterViewFactory.create(module), providerProvider.get(), NullChecks.requireNonNullComponent(dependencies.deviceInfoSource()));
        }

        @Override
        public void inject(NormalQesActivity activity) {
            injectMainActivity(activity);
        }

        private FeedComponentImpl(NormalQesModule feedModule, NetworkModule networkModule, AppComponent dependencies
        ) {
            this.module = feedModule;
            this.networkModule = networkModule;
            this.dependencies = dependencies;
            // The provider reads networkModule and dependencies from this instance when get runs,
            // so those fields must already be set.
            initialize(feedModule, networkModule, dependencies);
        }

        private static final class ProviderImpl<T> implements Provider<T> {
            private final FeedComponentImpl component;
            private final int id;

            ProviderImpl(FeedComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                // The id selects the binding; only 0 is defined, and any other id throws an
                // AssertionError carrying the id.
                if (id == 0) {
                    return (T) ApiServiceFactory.create(this.component.networkModule, NullChecks.requireNonNullComponent(this.component.dependencies.retrofit()));
                }
                throw new AssertionError(
                        id);
            }
        }
    }

    public static final class Builder {
        private NormalQesModule module;
        private NetworkModule networkModule;
        private AppComponent dependencies;

        @Deprecated
        public Builder setActivityModule(ActivityModule module) {
            NullChecks.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(AppComponent dependencies) {
            this.dependencies = NullChecks.checkNotNull(dependencies);
            return this;
        }

        public Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = NullChecks.checkNotNull(networkModule);
            return this;
        }

        public ActivityComponent build() {
            // The module and network module fall back to new instances. Dependencies have no
            // default and must be set before build, which checkBuilderRequirement checks.
            if (module == null) {
                this.module = new NormalQesModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            NullChecks.checkBuilderRequirement(dependencies, AppComponent.class);
            return new FeedComponentImpl(module, networkModule, dependencies);
        }

        public Builder setModule(NormalQesModule normalQesModule) {
            this.module = NullChecks.checkNotNull(normalQesModule);
            return this;
        }

        private Builder() {
        }
    }
}
