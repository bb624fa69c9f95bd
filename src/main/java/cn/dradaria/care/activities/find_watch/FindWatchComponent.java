/*
 * Hand-wired dependency graph that fills FindWatchActivity's three injected fields. Builder
 * requires an AppComponent and defaults the NetworkModule; build() returns a ComponentImpl exposed
 * as FindWatchListener. On each inject the user manager is read from the AppComponent, while the
 * ApiService and lifecycle subject come from DoubleCheck-wrapped providers, so every activity
 * injected by the same component instance shares one of each.
 */
package cn.dradaria.care.activities.find_watch;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.FindWatchListener;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class FindWatchComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * appComponent and networkModule are kept for the SwitchingProvider instances, which reach
     * them through the componentImpl self-reference only when first asked.
     */
    private static final class ComponentImpl implements FindWatchListener {
        private Provider<ApiService> apiServiceProvider;
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;
        private final ComponentImpl componentImpl = this;
        private final AppComponent appComponent;
        private final NetworkModule networkModule;

        /**
         * Index 0 maps to the ApiService and index 1 to the lifecycle subject; these ids must
         * match the branches in SwitchingProvider.get, or its unchecked casts would return the
         * wrong type.
         */
        private void initialize(NetworkModule networkModule, AppComponent appComponent) {
            apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
            lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
        }

        /**
         * The UserManager taken from the app-level graph goes through checkNotNullFromComponent,
         * and the two provider values are cached instances.
         */
        private FindWatchActivity injectFindWatchActivity(FindWatchActivity activity) {
            FindWatchInjector.injectAccountManager(activity,
                    NullChecks.checkNotNullFromComponent(appComponent.getUserManager()));
            FindWatchInjector.injectApiService(activity, apiServiceProvider.get());
            FindWatchInjector.injectLifecycleProvider(activity, lifecycleProvider.get());
            return activity;
        }

        @Override
        public void inject(FindWatchActivity activity) {
            injectFindWatchActivity(activity);
        }

        private ComponentImpl(NetworkModule networkModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            this.networkModule = networkModule;
            initialize(networkModule, appComponent);
        }

        // Creates the binding selected by id
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final ComponentImpl componentImpl;
            private final int id;

            SwitchingProvider(ComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Trace: id 1 fails the first test, passes the second and yields a lifecycle
                // subject from the network module; id 0 skips both and builds an ApiService from
                // the network module and the AppComponent's API client; id 2 throws
                // AssertionError.
                int providerId = id;
                if (providerId != 0) {
                    if (providerId != 1) {
                        throw new AssertionError(id);
                    }
                    return (T) LifecycleProvideFactory.provide(componentImpl.networkModule);
                }
                return (T) ApiServiceFactory.provide(componentImpl.networkModule,
                        NullChecks.checkNotNullFromComponent(componentImpl.appComponent.getApiClient()));
            }
        }
    }

    public static final class Builder {
        private NetworkModule networkModule;
        private AppComponent appComponent;

        public Builder setAppComponent(AppComponent component) {
            appComponent = NullChecks.checkNotNull(component);
            return this;
        }

        public Builder setNetworkModule(NetworkModule module) {
            networkModule = NullChecks.checkNotNull(module);
            return this;
        }

        /**
         * Only appComponent is mandatory; a missing network module is replaced by a new
         * NetworkModule.
         */
        public FindWatchListener build() {
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ComponentImpl(networkModule, appComponent);
        }

        private Builder() {}
    }
}
