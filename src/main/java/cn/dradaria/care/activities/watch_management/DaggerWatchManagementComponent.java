/*
 * Supplies WatchManagementActivity with device info, an api service and a lifecycle subject by
 * writing its fields through WatchManagementActivityInjector. The Builder requires an app
 * component and creates a NetworkModule if none is given. Both provider-backed values come from
 * SwitchingProvider wrapped in DoubleCheck, so each is built on first get() and then reused by
 * this component. Device info is read from the app component on every inject call.
 */
package cn.dradaria.care.activities.watch_management;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import cn.dradaria.care.activities.watch_management.WatchManagementInjector;

public final class DaggerWatchManagementComponent {
    public static Builder builder() {
        return new Builder();
    }

    private static final class WatchManagementComponentImpl implements WatchManagementInjector {
        private Provider<ApiService> apiServiceProvider;
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;
        private final WatchManagementComponentImpl componentImpl = this;
        private final AppComponent appComponent;
        private final NetworkModule networkModule;

        private void initialize(NetworkModule networkModuleParam, AppComponent appComponentParam) {
            // The ids here are the reverse of the voice reminder component's, so each
            // SwitchingProvider branch must stay matched to the id assigned in this method.
            apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
            lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
        }

        private WatchManagementActivity injectWatchManagementActivity(WatchManagementActivity activity) {
            // Device info is rejected if the app component returns null. All three fields are set
            // before inject returns, which the activity relies on when initViews starts loading.
            WatchManagementActivityInjector.injectDeviceInfo(activity, NullChecks.checkNotNullFromComponent(appComponent.deviceInfoSource()));
            WatchManagementActivityInjector.injectApiService(activity, apiServiceProvider.get());
            WatchManagementActivityInjector.injectLifecycleProvider(activity, lifecycleSubjectProvider.get());
            return activity;
        }

        @Override
        public void inject(WatchManagementActivity activity) {
            injectWatchManagementActivity(activity);
        }

        private WatchManagementComponentImpl(NetworkModule networkModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            this.networkModule = networkModule;
            initialize(networkModule, appComponent);
        }

        // Creates the dependency selected by id: 0 = api service, 1 = lifecycle subject.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final WatchManagementComponentImpl componentImpl;
            private final int id;

            SwitchingProvider(WatchManagementComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                int currentId = id;
                if (currentId != 0) {
                    // Only ids 0 and 1 are created in initialize; any other id ends in an
                    // AssertionError.
                    if (currentId != 1) {
                        throw new AssertionError(id);
                    }
                    return (T) LifecycleProvideFactory.provideLifecycle(componentImpl.networkModule);
                }
                // The api service is built from the network module and the app component's network
                // client, which must not be null.
                return (T) ApiServiceFactory.provideApiService(componentImpl.networkModule,
                        NullChecks.checkNotNullFromComponent(componentImpl.appComponent.networkClient()));
            }
        }
    }

    public static final class Builder {
        private NetworkModule networkModule;
        private AppComponent appComponent;

        /**
         * Both setters reject a null argument immediately.
         */
        public Builder appComponent(AppComponent component) {
            appComponent = NullChecks.checkNotNull(component);
            return this;
        }

        public Builder appModule(NetworkModule module) {
            networkModule = NullChecks.checkNotNull(module);
            return this;
        }

        /**
         * Example: setting only appComponent(c) yields a component with a new NetworkModule. No
         * default exists for the app component, which goes to checkBuilderRequirement before
         * construction.
         */
        public WatchManagementInjector build() {
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
            return new WatchManagementComponentImpl(networkModule, appComponent);
        }

        private Builder() {}
    }
}
