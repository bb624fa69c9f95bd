/*
 * Dagger-style component that builds a WifiPresenter and binds it into the two Wi-Fi activities.
 * The builder collects three modules, creates default network and presenter modules when they are
 * not given, and requires an app component. The implementation wraps its two providers in
 * DoubleCheck, so the lifecycle subject and the API service are created once per component and
 * shared by every presenter it makes. Each inject call creates a new presenter, and each activity
 * builds its own component in onCreate.
 */
package cn.dradaria.care.activities.watch_wifi;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.NubiaCareApi;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.WifiActivityComponent;
import unnamed.WifiPresenter;

public final class WifiComponent {
    public static WifiComponentBuilder builder() {
        return new WifiComponentBuilder();
    }

    /**
     * Each setter rejects null through NullChecks.requireNonNull and returns the builder, so the
     * calls can be chained in any order.
     */
    public static final class WifiComponentBuilder {
        private NetworkModule networkModule;

        private LifecycleHolder2 presenterModule;

        private AppComponent appComponent;

        private WifiComponentBuilder() {
        }

        public WifiComponentBuilder presenterModule(LifecycleHolder2 presenterModule) {
            this.presenterModule = NullChecks.requireNonNull(presenterModule);
            return this;
        }

        public WifiComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        public WifiComponentBuilder networkModule(NetworkModule networkModule) {
            this.networkModule = NullChecks.requireNonNull(networkModule);
            return this;
        }

        /**
         * Only the app component has no default; it is checked by NullChecks.requireSet before the
         * component is built.
         */
        public WifiActivityComponent build() {
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (this.presenterModule == null) {
                this.presenterModule = new LifecycleHolder2();
            }
            NullChecks.requireSet(this.appComponent, AppComponent.class);
            return new WifiComponentImpl(networkModule, presenterModule, appComponent);
        }
    }

    private static final class WifiComponentImpl implements WifiActivityComponent {
        private final NetworkModule networkModule;

        private Provider<LifecycleSubject2<ActivityEvent>> providerLifecycleSubjectProvider;

        private Provider<NubiaCareApi> apiServiceProvider;

        private final LifecycleHolder2 presenterModule;

        private final AppComponent appComponent;

        /**
         * Self-reference handed to each SwitchingProvider so it can read this component's modules
         * when get is called.
         */
        private final WifiComponentImpl wifiComponentImpl = this;

        /**
         * One provider class serving several bindings, chosen by id. Id 0 gives the lifecycle
         * subject from the network module. Id 1 gives the API service from the network module and
         * the app component's apiClient. Any other id throws AssertionError.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final WifiComponentImpl wifiComponentImpl;

            private final int id;

            SwitchingProvider(WifiComponentImpl wifiComponentImpl, int id) {
                this.wifiComponentImpl = wifiComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // CreateLifecycleSubject
                        return (T) LifecycleProvideFactory.provide(wifiComponentImpl.networkModule);
                    case 1: // ApiServiceImpl
                        return (T) ApiServiceFactory.provide(wifiComponentImpl.networkModule, NullChecks.requireNonNullComponent(wifiComponentImpl.appComponent.apiClient()));
                    default:
                        throw new AssertionError(id);
                }
            }
        }

        /**
         * The fields are set before initialize because the switching providers read networkModule
         * and appComponent from this instance when they are first used.
         */
        private WifiComponentImpl(NetworkModule networkModuleParam, LifecycleHolder2 presenterModuleParam, AppComponent appComponentParam) {

            this.presenterModule = presenterModuleParam;
            this.networkModule = networkModuleParam;
            this.appComponent = appComponentParam;
            initialize(networkModuleParam, presenterModuleParam, appComponentParam);
        }

        private void initialize(final NetworkModule networkModuleParam,
                                final LifecycleHolder2 presenterModuleParam,
                                final AppComponent appComponentParam) {
            // DoubleCheck.provider creates the value on the first get and returns that same
            // instance afterwards.
            this.providerLifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(wifiComponentImpl, 0));
            this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<NubiaCareApi>(wifiComponentImpl, 1));
        }


        @Override
        public void injectNearWifi(NearWifiActivity nearWifiActivity) {
            injectNearWifiActivity(nearWifiActivity);
        }

        @Override
        public void injectWatchWifi(WatchWifiSettingActivity watchWifiSettingActivity) {
            injectWatchWifiSettingActivity(watchWifiSettingActivity);
        }

        private NearWifiActivity injectNearWifiActivity(NearWifiActivity instance) {
            cn.dradaria.care.base.mvp.PresenterBinder.bindPresenter(instance, createPresenter());
            return instance;
        }

        private WatchWifiSettingActivity injectWatchWifiSettingActivity(WatchWifiSettingActivity instance) {
            PresenterBinder.bindPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Returns a new presenter on each call. Activity-scoped arguments come from
         * presenterModule, the lifecycle subject and API service are the shared cached instances,
         * and the data cache and database come from the app component.
         */
        private WifiPresenter createPresenter() {
            return new WifiPresenter(ActivityModuleFactory.provide(presenterModule), LifecycleTransformers.bindLifecycle(presenterModule), providerLifecycleSubjectProvider.get(), NullChecks.requireNonNullComponent(this.appComponent.dataCache()), NullChecks.requireNonNullComponent(this.appComponent.database()), apiServiceProvider.get());
        }
    }
}
