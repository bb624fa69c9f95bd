/*
 * Builds the object that injects WatchMessageActivity: the builder takes the app-wide component
 * and a NetworkModule, and the result fills the activity's repository, API service and lifecycle
 * provider. The API service and the lifecycle provider are created lazily through one switching
 * provider and cached per built component. The repository is read from the app component at each
 * injection.
 */
package cn.dradaria.care.chat.watch_msg;

import unnamed.NullChecks;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import javax.inject.Provider;
import unnamed.WatchMessageCallback;

public final class WatchMessageComponent {

    public static WatchMessageComponentBuilder builder() {
        return new WatchMessageComponentBuilder();
    }

    public static final class WatchMessageComponentBuilder {
        private AppComponent appComponent;

        private NetworkModule activityModule;

        private WatchMessageComponentBuilder() {
        }

        public WatchMessageComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.checkNotNull(appComponent);
            return this;
        }

        public WatchMessageComponentBuilder setActivityModule(NetworkModule activityModule) {
            this.activityModule = NullChecks.checkNotNull(activityModule);
            return this;
        }

        /**
         * A NetworkModule is created when none was set; appComponent has no default and is checked
         * by checkBuilderRequirement.
         */
        public WatchMessageCallback build() {
            if (activityModule == null) {
                this.activityModule = new NetworkModule();
            }
            NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
            return new WatchMessageComponentImpl(activityModule, appComponent);
        }
    }

    private static final class WatchMessageComponentImpl implements WatchMessageCallback {
        private final WatchMessageComponentImpl self = this;

        private final AppComponent appComponent;

        private final NetworkModule activityModule;

        private Provider<ApiService> apiProvider;

        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProviderProvider;

        private WatchMessageComponentImpl(NetworkModule activityModuleParam,
                AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            this.activityModule = activityModuleParam;
            initialize(activityModuleParam, appComponentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final NetworkModule activityModuleParam,
                final AppComponent appComponentParam) {
            // DoubleCheck wraps each provider so that its first get() creates the instance and
            // later calls return that same one. A component is built in each onCreate, so each
            // activity instance gets its own API service and lifecycle provider.
            this.apiProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(self, 0));
            this.lifecycleProviderProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 1));
        }

        /**
         * Sets the three activity fields through WatchMessageInjector. The repository is fetched
         * from appComponent on every call, with checkNotNullFromComponent applied to it.
         */
        private WatchMessageActivity injectActivity(WatchMessageActivity instance) {
            WatchMessageInjector.injectRepository(instance,
                    NullChecks.checkNotNullFromComponent(appComponent.getDeviceInfoSource()));
            WatchMessageInjector.injectApi(instance, apiProvider.get());
            WatchMessageInjector.injectLifecycleProvider(instance, lifecycleProviderProvider.get());
            return instance;
        }

        /**
         * The activity calls this from onCreate, and it only performs the injection.
         */
        @Override
        public void onMessageResult(WatchMessageActivity activity) {
            injectActivity(activity);
        }

        /**
         * One class serves both bindings and chooses by providerId what get() builds. Id 0 builds
         * the API service from the module and the app component's API client; id 1 builds the
         * lifecycle provider from the module.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final WatchMessageComponentImpl componentImpl;

            private final int providerId;

            SwitchingProvider(WatchMessageComponentImpl componentImpl, int providerId) {
                this.componentImpl = componentImpl;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (providerId) {
                    case 0:  {
                        return (T) ApiServiceFactory.provideApiService(componentImpl.activityModule,
                                NullChecks.checkNotNullFromComponent(componentImpl.appComponent.getApiClient()));
                    }
                    case 1:  {
                        return (T) LifecycleProvideFactory.provideLifecycle(componentImpl.activityModule);
                    }
                    default: {
                    // initialize creates only ids 0 and 1, so any other id is treated as
                    // impossible.
                    throw new AssertionError(providerId);
                    }
                }
            }
        }
    }
}
