/*
 * Assembles a MonitorPresenter for MonitorActivity from an app-level AppComponent, a
 * LifecycleHolder2 and a NetworkModule. Builder collects these inputs, and MonitorComponentImpl
 * stores them. The implementation wraps two SwitchingProviders in DoubleCheck, so the lifecycle
 * subject and the API service are each created once per component and then reused. inject builds a
 * presenter from those pieces plus the app component's data source and hands it to
 * PresenterBinder.bindPresenter. Builder.build must therefore run before inject, and it is the
 * only shown way to obtain a component.
 */
package cn.dradaria.care.activities.monitor_watch;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;
import unnamed.ActivityModuleFactory;
import unnamed.ActivityModuleViewFactory;
import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.NubiaCareApi;
import unnamed.LifecycleSubjectFactory;
import unnamed.MonitorPresenter;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

final class DaggerMonitorComponent {
    public static Builder builder() {
        return new Builder();
    }

    private static final class MonitorComponentImpl implements MonitorInjector {
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;
        private Provider<NubiaCareApi> apiServiceProvider;
        private final MonitorComponentImpl component = this;
        private final LifecycleHolder2 activityModule;
        private final NetworkModule networkModule;
        private final AppComponent appComponent;

        /**
         * Both providers point back at this component, so initialize runs last in the constructor,
         * after the three fields that SwitchingProvider.get reads have been set.
         */
        private void initialize(NetworkModule networkModule, LifecycleHolder2 activityModule, AppComponent appComponent) {
            lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 0));
            apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 1));
        }

        private MonitorActivity injectMonitorActivity(MonitorActivity activity) {
            PresenterBinder.bindPresenter(activity, monitorPresenter());
            return activity;
        }

        /**
         * Each call creates a new presenter, but the lifecycle subject and API service come from
         * the DoubleCheck providers, so repeated injections through one component share them. The
         * data source is fetched from appComponent on every call and null-checked.
         */
        private MonitorPresenter monitorPresenter() {
            return new MonitorPresenter(ActivityModuleFactory.provide(activityModule), ActivityModuleViewFactory.provide(activityModule),
                    lifecycleProvider.get(), apiServiceProvider.get(), NullChecks.checkNotNullFromComponent(appComponent.getDataSource()));
        }

        @Override
        public void inject(MonitorActivity activity) {
            injectMonitorActivity(activity);
        }

        private MonitorComponentImpl(NetworkModule networkModule, LifecycleHolder2 activityModule, AppComponent appComponent) {
            this.activityModule = activityModule;
            this.networkModule = networkModule;
            this.appComponent = appComponent;
            initialize(networkModule, activityModule, appComponent);
        }

        // id 0 provides the lifecycle subject, id 1 the api service
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final MonitorComponentImpl component;
            private final int id;

            SwitchingProvider(MonitorComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                // Dispatches on the id fixed at construction: 1 builds the API service from
                // networkModule and the app component's API source, 0 builds the lifecycle
                // subject, and any other id raises AssertionError.
                int currentId = id;
                if (currentId != 0) {
                    if (currentId != 1) {
                        throw new AssertionError(id);
                    }
                    return (T) ApiServiceFactory.provide(component.networkModule,
                            NullChecks.checkNotNullFromComponent(component.appComponent.getApiSource()));
                }
                return (T) LifecycleSubjectFactory.provide(component.networkModule);
            }
        }
    }

    static final class Builder {
        /**
         * No setter assigns networkModule, so build always creates a new NetworkModule.
         */
        private NetworkModule networkModule;
        private LifecycleHolder2 activityModule;
        private AppComponent appComponent;

        public Builder setActivityModule(LifecycleHolder2 module) {
            activityModule = NullChecks.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent component) {
            appComponent = NullChecks.checkNotNull(component);
            return this;
        }

        /**
         * activityModule falls back to a no-argument LifecycleHolder2 when setActivityModule was
         * not called. appComponent has no default and goes through checkBuilderRequirement before
         * the component is constructed.
         */
        public MonitorInjector build() {
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (activityModule == null) {
                activityModule = new LifecycleHolder2();
            }
            NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
            return new MonitorComponentImpl(networkModule, activityModule, appComponent);
        }

        private Builder() {}
    }
}
