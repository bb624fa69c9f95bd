/*
 * Builds the ChooseSchoolPresenter for ChooseSchoolActivity and injects it. A Builder collects a
 * LifecycleHolder2, a NetworkModule and an AppComponent, and build creates the component
 * implementation. Its inject call constructs a presenter and attaches it to the activity through
 * PresenterBinder. The lifecycle subject and the ApiService come from SwitchingProvider instances
 * wrapped in DoubleCheck, so each one is created on first use and then reused for that component.
 * The data cache, event bus and DAO session are fetched from the AppComponent each time a
 * presenter is built.
 */
package cn.dradaria.care.activities.choose_school;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityComponent;
import unnamed.ActivityModuleFactory;
import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.ChooseSchoolPresenter;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class ChooseSchoolComponent {

    private static final class ChooseSchoolComponentImpl implements ActivityComponent {

        /**
         * Passed to the providers so they can read this component's networkModule and appComponent
         * fields.
         */
        private final ChooseSchoolComponentImpl self = this;

        private final AppComponent appComponent;

        private final LifecycleHolder2 holder;

        private final NetworkModule networkModule;

        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;

        private Provider<ApiService> apiServiceProvider;

        private ChooseSchoolComponentImpl(
                LifecycleHolder2 holder,
                NetworkModule networkModule,
                AppComponent appComponent) {

            this.holder = holder;

            this.networkModule = networkModule;

            this.appComponent = appComponent;

            initialize(holder, networkModule, appComponent);
        }

        /**
         * Builds a new presenter on every call. Only the lifecycle subject and the ApiService are
         * shared between calls, because their providers are memoized.
         */
        private ChooseSchoolPresenter createPresenter() {
            return new ChooseSchoolPresenter(
                    ActivityModuleFactory.provideActivity(holder),
                    LifecycleTransformers.bindLifecycle(holder),
                    lifecycleSubjectProvider.get(),
                    NullChecks.requireNonNullComponent(appComponent.dataCache()),
                    apiServiceProvider.get(),
                    NullChecks.requireNonNullComponent(appComponent.eventBus()),
                    NullChecks.requireNonNullComponent(appComponent.daoSession()));
        }

        @SuppressWarnings("unchecked")
        private void initialize(LifecycleHolder2 holder, NetworkModule networkModule, AppComponent appComponent) {
            // DoubleCheck memoizes the wrapped provider: the first get() calls the
            // SwitchingProvider, and later calls return the same instance. Ids 0 and 1 must match
            // the cases in SwitchingProvider.get.
            this.lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 0));
            this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(self, 1));
        }

        private ChooseSchoolActivity injectActivity(ChooseSchoolActivity instance) {
            PresenterBinder.bindPresenter(instance, createPresenter());
            return instance;
        }

        @Override
        public void inject(ChooseSchoolActivity activity) {
            injectActivity(activity);
        }

        /**
         * A single class serves several bindings, chosen by id. It reads networkModule and
         * appComponent from the component only when get() runs.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {

            private final ChooseSchoolComponentImpl component;

            private final int id;

            SwitchingProvider(ChooseSchoolComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // LifecycleSubject2<ActivityEvent>
                        return (T) LifecycleProvideFactory.provideLifecycleSubject(component.networkModule);
                    case 1: // ApiService
                        return (T) ApiServiceFactory.provideApiService(component.networkModule, NullChecks.requireNonNullComponent(component.appComponent.retrofit()));
                    default:
                        // Any id without a case fails at once with an AssertionError carrying that
                        // id.
                        throw new AssertionError(id);
                }
            }
        }
    }

    public static final class Builder {
        private AppComponent appComponent;

        private LifecycleHolder2 lifecycleHolder;

        private NetworkModule networkModule;

        private Builder() {
        }

        /**
         * Each setter stores its value and returns the builder, so calls can be chained.
         */
        public Builder setModule(LifecycleHolder2 module) {
            this.lifecycleHolder = NullChecks.requireNonNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        public Builder setActivityModule(NetworkModule networkModule) {
            this.networkModule = NullChecks.requireNonNull(networkModule);
            return this;
        }

        /**
         * The holder and the network module are optional: if never set, build uses fresh default
         * instances. The AppComponent is mandatory and is checked with NullChecks.requireSet
         * before the component is created.
         */
        public ActivityComponent build() {
            if (lifecycleHolder == null) {
                this.lifecycleHolder = new LifecycleHolder2();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            NullChecks.requireSet(appComponent, AppComponent.class);
            return new ChooseSchoolComponentImpl(lifecycleHolder, networkModule, appComponent);
        }
    }

    /**
     * ChooseSchoolActivity chains setModule, setActivityModule and setAppComponent from here, then
     * calls build and inject.
     */
    public static Builder builder() {
        return new Builder();
    }
}
