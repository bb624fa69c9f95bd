/*
 * Builds the dependency graph that injects WatchSmsActivity. The builder requires an AppComponent
 * and creates a NetworkModule if none was set. build returns WatchSmsComponentImpl, whose two
 * ProviderFactory instances are wrapped in DoubleCheck so each value is built lazily and then
 * reused. inject gives the activity a user manager from the AppComponent and the cached API
 * service and lifecycle subject through WatchSmsInjector.
 */
package cn.dradaria.care.activities.watch_sms;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.WatchSmsActivityComponent;

public final class WatchSmsComponent {
    public static WatchSmsComponentBuilder builder() {
        return new WatchSmsComponentBuilder();
    }

    public static final class WatchSmsComponentBuilder {
        private NetworkModule module;

        private AppComponent appComponent;

        public WatchSmsComponentBuilder setAppComponent(AppComponent appComponent) {
            // NullChecks.requireNonNull runs on the argument before storing it, so a null fails at
            // this call.
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        public WatchSmsComponentBuilder setModule(NetworkModule module) {
            this.module = NullChecks.requireNonNull(module);
            return this;
        }

        public WatchSmsActivityComponent build() {
            // A missing module falls back to a fresh NetworkModule, but a missing AppComponent is
            // rejected by requireSet.
            if (module == null) {
                this.module = new NetworkModule();
            }
            NullChecks.requireSet(appComponent, AppComponent.class);
            return new WatchSmsComponentImpl(module, appComponent);
        }

        private WatchSmsComponentBuilder() {
        }
    }

    private static final class WatchSmsComponentImpl implements WatchSmsActivityComponent {
        /**
         * Passed to each ProviderFactory, so the factories read module and appComponent only when
         * get() is called.
         */
        private final WatchSmsComponentImpl self = this;

        private final AppComponent appComponent;

        private final NetworkModule module;

        private Provider<NubiaCareApi> apiServiceProvider;

        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProviderProvider;

        private WatchSmsComponentImpl(NetworkModule module, AppComponent appComponent) {
            // The fields must be set before initialize, because the factories it creates read them
            // through self.
            this.appComponent = appComponent;

            this.module = module;
            initialize(module, appComponent);
        }

        @SuppressWarnings("unchecked")
        private void initialize(NetworkModule module, AppComponent appComponent) {
            // Wrapping in DoubleCheck.provider means one API service and one lifecycle subject
            // exist per component instance.
            this.apiServiceProvider = DoubleCheck.provider(new ProviderFactory<NubiaCareApi>(self, 0));

            this.lifecycleProviderProvider =
            DoubleCheck.provider(
            new ProviderFactory<LifecycleSubject2<ActivityEvent>>(self, 1));

        }

        @Override
        public void inject(WatchSmsActivity activity) {
            injectActivity(activity);
        }

        private WatchSmsActivity injectActivity(WatchSmsActivity instance) {
            // The user manager comes straight from the AppComponent on each call, while the API
            // service and lifecycle subject come from the cached providers.
            WatchSmsInjector.setDeviceManager(instance, NullChecks.requireNonNullComponent(appComponent.userManager()));
            WatchSmsInjector.setApiService(instance, apiServiceProvider.get());
            WatchSmsInjector.setLifecycleProvider(instance, lifecycleProviderProvider.get());
            return instance;
        }

        private static final class ProviderFactory<T> implements Provider<T> {
            private final WatchSmsComponentImpl self;
            private final int id;

            ProviderFactory(WatchSmsComponentImpl self, int id) {
                this.self = self;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Id 0 builds the API service from the module and the AppComponent's apiClient,
                // and id 1 builds the lifecycle subject from the module; any other id throws
                // AssertionError.
                switch (id) {
                    case 0:
                    return (T) ApiServiceFactory.provide(self.module, NullChecks.requireNonNullComponent(self.appComponent.apiClient()));

                    case 1:
                    return (T) LifecycleProvideFactory.provide(self.module);

                    default:
                    throw new AssertionError(id);
                }
            }
        }
    }
}
