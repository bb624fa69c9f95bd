/*
 * Wires dependencies for the device screen. Builder collects the activity module, network module
 * and app component, creates default modules when none were set, and requires that the app
 * component was given. Calling inject on the built component creates a fresh DeviceMsgPresenter,
 * binds it to the activity, and then sets the activity's store, database and Picasso fields
 * through DeviceMsgInjector. The lifecycle subject and the API service come from providers wrapped
 * in DoubleCheck, so each is created once per component and shared by every presenter it builds.
 */
package cn.dradaria.care.activities.device_msg;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityComponent;
import unnamed.ActivityLifecycleFactory;
import unnamed.ActivityModuleFactory;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;

/**
 * Creates the DeviceMsgPresenter and injects the dependencies of DeviceMsgActivity.
 */
public final class DeviceMsgComponent {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keeps the three modules plus two cached providers. The app component supplies Picasso, the
     * user store, the database and the API client.
     */
    private static final class DeviceMsgComponentImpl implements ActivityComponent {
        private final DeviceMsgComponentImpl self = this;
        private final LifecycleHolder2 activityModule;
        private final NetworkModule serviceModule;
        private final AppComponent appComponent;
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;
        private Provider<NubiaCareApi> apiProvider;

        private DeviceMsgComponentImpl(LifecycleHolder2 activityModuleParam, NetworkModule serviceModuleParam,
                                       AppComponent appComponentParam) {
            this.activityModule = activityModuleParam;
            this.serviceModule = serviceModuleParam;
            this.appComponent = appComponentParam;
            initialize(activityModuleParam, serviceModuleParam, appComponentParam);
        }

        /**
         * Builds a new presenter on every call. View and lifecycle come from the activity module,
         * while the lifecycle subject and the API come from the cached providers.
         */
        private DeviceMsgPresenter createPresenter() {
            return new DeviceMsgPresenter(ActivityModuleFactory.provideView(activityModule),
                    ActivityLifecycleFactory.provideLifecycle(activityModule),
                    lifecycleSubjectProvider.get(),
                    NullChecks.requireNonNullComponent(appComponent.getPicasso()),
                    apiProvider.get(),
                    NullChecks.requireNonNullComponent(appComponent.getUserManager()),
                    NullChecks.requireNonNullComponent(appComponent.getDataBase()));
        }

        private void initialize(final LifecycleHolder2 activityModuleParam,
                                final NetworkModule serviceModuleParam,
                                final AppComponent appComponentParam) {
            // DoubleCheck memoizes each SwitchingProvider: the first get() creates the value, and
            // later calls return that same instance.
            this.lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
            this.apiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
        }

        /**
         * The presenter is bound before the fields are set, and both happen within this one call,
         * so when inject returns the activity has everything onCreate reads.
         */
        private DeviceMsgActivity injectMembers(DeviceMsgActivity instance) {
            PresenterBinder.bindPresenter(instance, createPresenter());
            DeviceMsgInjector.injectDeviceStore(instance,
                    NullChecks.requireNonNullComponent(appComponent.getUserManager()));
            DeviceMsgInjector.injectDatabase(instance,
                    NullChecks.requireNonNullComponent(appComponent.getDataBase()));
            DeviceMsgInjector.injectPicasso(instance,
                    NullChecks.requireNonNullComponent(appComponent.getPicasso()));
            return instance;
        }

        @Override
        public void inject(DeviceMsgActivity activity) {
            injectMembers(activity);
        }

        /**
         * Builds one of two values by id: 0 gives the lifecycle subject from the network module,
         * and 1 gives the API service built from the app component's client.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final DeviceMsgComponentImpl componentImpl;
            private final int providerId;

            SwitchingProvider(DeviceMsgComponentImpl componentImplParam, int providerIdParam) {
                this.componentImpl = componentImplParam;
                this.providerId = providerIdParam;
            }

            @Override
            public T get() {
                switch (providerId) {
                    case 0: {
                        return (T) LifecycleProvideFactory.provideLifecycleSubject(componentImpl.serviceModule);
                    }
                    case 1: {
                        return (T) ApiServiceFactory.provideApi(componentImpl.serviceModule,
                                NullChecks.requireNonNullComponent(componentImpl
                                        .appComponent.getApiClient()));
                    }
                    default: {
                        // initialize creates only ids 0 and 1, so any other id means the wiring
                        // and this switch disagree.
                        throw new AssertionError(providerId);
                    }
                }
            }
        }
    }

    /**
     * Each setter passes its argument through NullChecks and returns the builder so calls can be
     * chained.
     */
    public static final class Builder {
        private LifecycleHolder2 activityModule;

        private NetworkModule serviceModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setActivityModule(LifecycleHolder2 activityModuleParam) {
            this.activityModule = NullChecks.requireNonNull(activityModuleParam);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponentParam) {
            this.appComponent = NullChecks.requireNonNull(appComponentParam);
            return this;
        }

        public Builder setServiceModule(NetworkModule serviceModuleParam) {
            this.serviceModule = NullChecks.requireNonNull(serviceModuleParam);
            return this;
        }

        /**
         * Missing activity or network modules get new default instances; only the app component
         * has no default.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                this.activityModule = new LifecycleHolder2();
            }
            if (serviceModule == null) {
                this.serviceModule = new NetworkModule();
            }
            NullChecks.requireSet(appComponent, AppComponent.class);
            return new DeviceMsgComponentImpl(activityModule, serviceModule, appComponent);
        }
    }
}
