/*
 * Hand-wired dependency graph that creates a HealthCodePresenter for HealthCodeActivity. Builder
 * defaults the network and activity modules and requires an AppComponent; build() returns a
 * ComponentImpl exposed as HealthCodeListener. Each inject builds a new presenter from the
 * activity module's view and lifecycle, a lifecycle subject and an ApiService that are created
 * once per component, and the user manager and database read from the AppComponent, then binds it
 * through PresenterBinder.
 */
package cn.dradaria.care.activities.health_code;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityLifecycleFactory;
import unnamed.ActivityViewFactory;
import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.HealthCodeListener;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class HealthCodeComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * componentImpl refers to this instance, so the SwitchingProviders can reach networkModule and
     * appComponent when first asked.
     */
    private static final class ComponentImpl implements HealthCodeListener {
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;
        private Provider<ApiService> apiServiceProvider;
        private final ComponentImpl componentImpl = this;
        private final LifecycleHolder2 activityModule;
        private final NetworkModule networkModule;
        private final AppComponent appComponent;

        /**
         * The argument order must match the presenter's constructor: view, lifecycle subject,
         * lifecycle provider, ApiService, UserManager, database. The two app-level values go
         * through checkNotNullFromComponent.
         */
        private HealthCodePresenter healthCodePresenter() {
            return new HealthCodePresenter(ActivityViewFactory.provide(activityModule),
                    ActivityLifecycleFactory.provide(activityModule), lifecycleProvider.get(), apiServiceProvider.get(),
                    NullChecks.checkNotNullFromComponent(appComponent.getUserManager()),
                    NullChecks.checkNotNullFromComponent(appComponent.getDataBase()));
        }

        /**
         * Here id 0 is the lifecycle subject and id 1 the ApiService, the reverse of
         * FindWatchComponent; SwitchingProvider.get must use the same mapping for its unchecked
         * casts to hold.
         */
        private void initialize(NetworkModule networkModule, LifecycleHolder2 activityModule, AppComponent appComponent) {
            lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
            apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
        }

        private HealthCodeActivity injectHealthCodeActivity(HealthCodeActivity activity) {
            PresenterBinder.bindPresenter(activity, healthCodePresenter());
            return activity;
        }

        @Override
        public void inject(HealthCodeActivity activity) {
            injectHealthCodeActivity(activity);
        }

        private ComponentImpl(NetworkModule networkModule, LifecycleHolder2 activityModule, AppComponent appComponent) {
            this.activityModule = activityModule;
            this.networkModule = networkModule;
            this.appComponent = appComponent;
            initialize(networkModule, activityModule, appComponent);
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
                // Trace: id 0 skips the outer branch and returns a lifecycle subject; id 1 builds
                // an ApiService from networkModule and the AppComponent's API client; any other id
                // throws AssertionError.
                int providerId = id;
                if (providerId != 0) {
                    if (providerId != 1) {
                        throw new AssertionError(id);
                    }
                    return (T) ApiServiceFactory.provide(componentImpl.networkModule,
                            NullChecks.checkNotNullFromComponent(componentImpl.appComponent.getApiClient()));
                }
                return (T) LifecycleProvideFactory.provide(componentImpl.networkModule);
            }
        }
    }

    public static final class Builder {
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

        public Builder setNetworkModule(NetworkModule module) {
            networkModule = NullChecks.checkNotNull(module);
            return this;
        }

        /**
         * Setter calls may come in any order; only appComponent has no default, and it is passed
         * to checkBuilderRequirement before ComponentImpl is created.
         */
        public HealthCodeListener build() {
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (activityModule == null) {
                activityModule = new LifecycleHolder2();
            }
            NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ComponentImpl(networkModule, activityModule, appComponent);
        }

        private Builder() {}
    }
}
