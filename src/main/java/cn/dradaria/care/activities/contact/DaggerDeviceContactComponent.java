/*
 * Wires up and injects a WhiteListPresenter into DeviceContactActivity. Builder collects three
 * modules: it supplies a default activity module and a default network module when they are not
 * given, and it requires the AppComponent. build() passes the modules to
 * DeviceContactComponentImpl. Its constructor stores them and wraps two SwitchingProviders in
 * DoubleCheck, so the lifecycle subject and the API service are each created at most once per
 * component. inject() then builds a new presenter from these parts plus the app component's user
 * manager and database, and binds it to the activity through PresenterBinder.
 */
package cn.dradaria.care.activities.contact;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityModuleFactory;
import unnamed.ApiServiceFactory;
import unnamed.CareApi;
import unnamed.ActivityModuleLifecycleFactory;
import unnamed.AppComponent;
import unnamed.DeviceContactComponent;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.WhiteListPresenter;
import unnamed.LifecycleHolder2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;

public final class DaggerDeviceContactComponent {
    /**
     * Builder's constructor is private, so this is the only way to start a graph.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * One instance holds the modules for one injection graph. Its SwitchingProviders read
     * networkModule and appComponent from it only when get() is called.
     */
    private static final class DeviceContactComponentImpl implements DeviceContactComponent {
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;
        private Provider<CareApi> apiProvider;
        /**
         * Passed to each SwitchingProvider so the provider resolves dependencies against this
         * instance's modules.
         */
        private final DeviceContactComponentImpl componentImpl = this;
        private final LifecycleHolder2 activityModule;
        private final NetworkModule networkModule;
        private final AppComponent appComponent;

        /**
         * Builds a new presenter on every call. The lifecycle subject and the API service come
         * from the cached providers, so repeated injections share them. The user manager and the
         * database are fetched from appComponent on each call and must not be null.
         */
        private WhiteListPresenter deviceContactPresenter() {
            return new WhiteListPresenter(ActivityModuleFactory.provide(activityModule),
                    ActivityModuleLifecycleFactory.provide(activityModule), lifecycleSubjectProvider.get(),
                    apiProvider.get(), NullChecks.checkNotNullFromComponent(appComponent.userManager()),
                    NullChecks.checkNotNullFromComponent(appComponent.dataBase()));
        }

        private void initialize(LifecycleHolder2 activityModuleParam, NetworkModule networkModuleParam,
                AppComponent appComponentParam) {
            // DoubleCheck keeps the first value returned by get(). Ids 0 and 1 here must match the
            // branches in SwitchingProvider.get(): 0 gives the lifecycle subject and 1 gives the
            // API service.
            lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
            apiProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
        }

        /**
         * Creates the presenter and attaches it to the activity, then returns the same activity
         * instance.
         */
        private DeviceContactActivity injectDeviceContactActivity(DeviceContactActivity activity) {
            cn.dradaria.care.base.mvp.PresenterBinder.bindPresenter(activity, deviceContactPresenter());
            return activity;
        }

        @Override
        public void inject(DeviceContactActivity activity) {
            injectDeviceContactActivity(activity);
        }

        private DeviceContactComponentImpl(LifecycleHolder2 activityModule, NetworkModule networkModule,
                AppComponent appComponent) {
            this.activityModule = activityModule;
            this.networkModule = networkModule;
            this.appComponent = appComponent;
            // initialize runs after the fields are assigned, because the providers it creates read
            // networkModule and appComponent from this instance.
            initialize(activityModule, networkModule, appComponent);
        }

        // 按 id 提供依赖：0 为生命周期绑定，1 为网络接口
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final DeviceContactComponentImpl component;
            private final int id;

            SwitchingProvider(DeviceContactComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                // Dispatches on id. Id 0 falls through to the lifecycle branch and id 1 builds the
                // API service. Any other id, for example 2, throws an AssertionError that carries
                // the id.
                int providerId = id;
                if (providerId != 0) {
                    if (providerId != 1) {
                        throw new AssertionError(id);
                    }
                    // The API service is built from the network module and the app component's API
                    // client, which is null-checked first.
                    return (T) ApiServiceFactory.provide(component.networkModule,
                            NullChecks.checkNotNullFromComponent(component.appComponent.apiClient()));
                }
                return (T) LifecycleProvideFactory.provide(component.networkModule);
            }
        }
    }

    public static final class Builder {
        private LifecycleHolder2 activityModule;
        private NetworkModule networkModule;
        private AppComponent appComponent;

        public Builder activityModule(LifecycleHolder2 module) {
            // A module that is passed in explicitly goes through the null check before it is
            // stored. A module that is never set is replaced with a default in build().
            activityModule = NullChecks.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent component) {
            appComponent = NullChecks.checkNotNull(component);
            return this;
        }

        public Builder networkModule(NetworkModule module) {
            networkModule = NullChecks.checkNotNull(module);
            return this;
        }

        /**
         * The activity and network modules fall back to new default instances. appComponent has no
         * default, so appComponent(...) must be called before build().
         */
        public DeviceContactComponent build() {
            if (activityModule == null) {
                activityModule = new LifecycleHolder2();
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DeviceContactComponentImpl(activityModule, networkModule, appComponent);
        }

        private Builder() {}
    }
}
