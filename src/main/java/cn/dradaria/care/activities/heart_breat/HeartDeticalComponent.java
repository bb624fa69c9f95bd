/*
 * Builds the objects that fill in a HeartDeticalActivity. A Builder collects the activity module,
 * network module and AppComponent, and build() returns an injector whose injectMembers creates a
 * HeartDeticalPresenter, binds it to the activity, and then writes the device info source and
 * database into it. The lifecycle subject and API service come from two memoized providers, so
 * every presenter built by one component shares the same two objects. The AppComponent must be
 * supplied before build(); the other two modules are created with no-argument constructors when
 * left unset.
 */
package cn.dradaria.care.activities.heart_breat;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityInjector;
import unnamed.ActivityModuleFactory;
import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.HeartDeticalPresenter;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;

public final class HeartDeticalComponent {
    public static HeartDeticalComponent.Builder builder() {
        return new HeartDeticalComponent.Builder();
    }

    /**
     * One instance per build() call; it holds the three modules and creates the two cached
     * providers while it is constructed.
     */
    private static final class HeartDeticalComponentImpl implements ActivityInjector {
        private final HeartDeticalComponent.HeartDeticalComponentImpl self = this;
        private final LifecycleHolder2 activityModule;
        private final NetworkModule networkModule;
        private final AppComponent appComponent;
        /**
         * Both providers are set in initialize as DoubleCheck wrappers, which call the wrapped
         * get() at most once and then return the cached value.
         */
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;
        private Provider<ApiService> repositoryProvider;

        private HeartDeticalComponentImpl(LifecycleHolder2 activityModule, NetworkModule networkModule, AppComponent appComponent) {
            this.activityModule = activityModule;
            this.networkModule = networkModule;
            this.appComponent = appComponent;
            // initialize runs after the three fields are assigned; the SwitchingProviders read
            // networkModule and appComponent only later, on their first get().
            this.initialize(activityModule, networkModule, appComponent);
        }

        /**
         * A new presenter on each call, but its lifecycle subject and API service are the cached
         * provider values; the device info source and database are fetched from the AppComponent
         * at call time.
         */
        private HeartDeticalPresenter createPresenter() {
            return new HeartDeticalPresenter(ActivityModuleFactory.create(this.activityModule), LifecycleTransformers.bindLifecycle(this.activityModule), this.lifecycleSubjectProvider.get(), this.repositoryProvider.get(), NullChecks.requireNonNullComponent(this.appComponent.deviceInfoSource()), NullChecks.requireNonNullComponent(this.appComponent.database()));
        }

        private void initialize(LifecycleHolder2 activityModule, NetworkModule networkModule, AppComponent appComponent) {
            this.lifecycleSubjectProvider = DoubleCheck.provider(new HeartDeticalComponent.HeartDeticalComponentImpl.SwitchingProvider<>(this.self, 0));
            this.repositoryProvider = DoubleCheck.provider(new HeartDeticalComponent.HeartDeticalComponentImpl.SwitchingProvider<>(this.self, 1));
        }

        private HeartDeticalActivity injectActivity(HeartDeticalActivity instance) {
            PresenterBinder.bindPresenter(instance, this.createPresenter());
            HeartDeticalActivityInjector.injectDeviceInfoSource(instance, NullChecks.requireNonNullComponent(this.appComponent.deviceInfoSource()));
            HeartDeticalActivityInjector.injectDatabase(instance, NullChecks.requireNonNullComponent(this.appComponent.database()));
            return instance;
        }

        @Override
        public void injectMembers(HeartDeticalActivity activity) {
            this.injectActivity(activity);
        }

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final HeartDeticalComponent.HeartDeticalComponentImpl component;
            private final int providerId;

            SwitchingProvider(HeartDeticalComponent.HeartDeticalComponentImpl component, int providerId) {
                this.component = component;
                this.providerId = providerId;
            }

            // 0 supplies the lifecycle subject, 1 the API service
            @Override
            public T get() {
                // The id fixed in initialize picks the binding; the cast to T is unchecked, so id
                // 0 must only back the lifecycle subject provider and id 1 only the ApiService
                // provider.
                switch(this.providerId) {
                    case 0:
                        return (T) LifecycleProvideFactory.provide(this.component.networkModule);
                    case 1:
                        return (T) ApiServiceFactory.provide(this.component.networkModule, NullChecks.requireNonNullComponent(this.component.appComponent.apiClient()));
                    default:
                        // initialize creates only ids 0 and 1, so this branch is reached only if a
                        // new id is used without a matching case.
                        throw new AssertionError(this.providerId);
                }
            }
        }
    }

    public static final class Builder {
        private LifecycleHolder2 activityModule;
        private NetworkModule networkModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public HeartDeticalComponent.Builder setActivityModule(LifecycleHolder2 activityModule) {
            this.activityModule = NullChecks.requireNonNull(activityModule);
            return this;
        }

        public HeartDeticalComponent.Builder setAppComponent(AppComponent appComp) {
            this.appComponent = NullChecks.requireNonNull(appComp);
            return this;
        }

        public HeartDeticalComponent.Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = NullChecks.requireNonNull(networkModule);
            return this;
        }

        /**
         * activityModule and networkModule fall back to fresh default instances when their setters
         * were not called; appComponent has no fallback and goes through requireSet before the
         * component is built.
         */
        public ActivityInjector build() {
            if (this.activityModule == null) {
                this.activityModule = new LifecycleHolder2();
            }

            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }

            NullChecks.requireSet(this.appComponent, AppComponent.class);
            return new HeartDeticalComponent.HeartDeticalComponentImpl(this.activityModule, this.networkModule, this.appComponent);
        }
    }
}
