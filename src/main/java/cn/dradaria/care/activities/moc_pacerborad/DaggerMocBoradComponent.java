/*
 * Assembles the objects that the ranking activity needs and injects them into it. The Builder
 * collects a network module, a lifecycle holder and an app component, then hands them to
 * ComponentImpl. ComponentImpl keeps the lifecycle subject and the ApiService behind memoizing
 * providers, so each appears once per component. Its inject method binds a freshly built
 * RankPresenter to the activity, then sets the user manager and database fields through
 * MocBoradActivityInjector. SwitchingProvider chooses which of the two factory calls to run from
 * an integer id fixed when the provider is created.
 */
package cn.dradaria.care.activities.moc_pacerborad;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import unnamed.MocBoradInjector;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.RankPresenter;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerMocBoradComponent {

    // Each call returns a new, empty builder. setAppComponent must be called before build, because
    // it is the only input that gets no default.
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private NetworkModule appModule;

        private LifecycleHolder2 activityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Each setter passes its argument through NullChecks.requireNonNull and returns the same
         * builder, so the calls can be chained in any order.
         */
        public Builder setActivityModule(LifecycleHolder2 activityModule) {
            this.activityModule = NullChecks.requireNonNull(activityModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        public Builder setAppModule(NetworkModule appModule) {
            this.appModule = NullChecks.requireNonNull(appModule);
            return this;
        }

        /**
         * A network module or lifecycle holder that was never set is replaced by a newly
         * constructed default. The app component is instead checked with requireSet.
         */
        public MocBoradInjector build() {
            if (appModule == null) {
                this.appModule = new NetworkModule();
            }
            if (activityModule == null) {
                this.activityModule = new LifecycleHolder2();
            }
            NullChecks.requireSet(appComponent, AppComponent.class);
            return new ComponentImpl(appModule, activityModule, appComponent);
        }
    }

    private static final class ComponentImpl implements MocBoradInjector {
        private final NetworkModule appModule;

        /**
         * Points to this same instance and is handed to each SwitchingProvider, which reads the
         * modules from it when get runs.
         */
        private final ComponentImpl self = this;
        private final LifecycleHolder2 activityModule;
        private final AppComponent appComponent;
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;
        /**
         * Despite its name, this provider yields the ApiService that is passed into RankPresenter,
         * not the presenter itself.
         */
        private Provider<ApiService> presenterProvider;

        @Override
        public void inject(MocBoradActivity activity) {
            injectActivity(activity);
        }

        private ComponentImpl(NetworkModule appModule, LifecycleHolder2 activityModule, AppComponent appComponent) {

            this.activityModule = activityModule;
            this.appModule = appModule;
            this.appComponent = appComponent;
            // All three final fields are assigned before this call, so the providers built here
            // can read them whenever they are later asked for a value.
            initialize(appModule, activityModule, appComponent);
        }

        @SuppressWarnings("unchecked")
        private void initialize(NetworkModule appModule, final LifecycleHolder2 activityModule, final AppComponent appComponent) {
            // DoubleCheck memoizes the result, so repeated get calls on one component return the
            // same object. Ids 0 and 1 must match the cases in SwitchingProvider.get.
            this.lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 0));
            this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(self, 1));
        }

        /**
         * The presenter is bound before the user manager and database fields are set.
         * createPresenter asks the app component for its user manager and database on its own, so
         * the presenter and the activity each get whatever those calls return.
         */
        private MocBoradActivity injectActivity(MocBoradActivity instance) {
            PresenterBinder.bindPresenter(instance, createPresenter());
            MocBoradActivityInjector.injectUserManager(instance, NullChecks.requireNonNullComponent(this.appComponent.userManager()));
            MocBoradActivityInjector.injectDatabase(instance, NullChecks.requireNonNullComponent(this.appComponent.dataBase()));
            return instance;
        }

        /**
         * Builds a new presenter on every call. The activity module feeds two factories, while the
         * lifecycle subject and ApiService come from the memoized providers, so they are shared
         * across calls.
         */
        private RankPresenter createPresenter() {
            return new RankPresenter(
                    ActivityModuleFactory.provide(activityModule),
                    LifecycleTransformers.bindLifecycle(activityModule),
                    this.lifecycleSubjectProvider.get(),
                    this.presenterProvider.get(),
                    NullChecks.requireNonNullComponent(this.appComponent.userManager()),
                    NullChecks.requireNonNullComponent(this.appComponent.dataBase()));
        }

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final ComponentImpl componentImpl;

            private final int switchId;

            SwitchingProvider(ComponentImpl componentImpl, int switchId) {
                this.componentImpl = componentImpl;
                this.switchId = switchId;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                // Case 1 also needs the app component's apiClient. An id outside 0 and 1 throws an
                // AssertionError that carries the id.
                switch (switchId) {
                    case 0:
                        return (T) LifecycleProvideFactory.provide(componentImpl.appModule);
                    case 1:
                        return (T) ApiServiceFactory.provide(componentImpl.appModule, NullChecks.requireNonNullComponent(componentImpl.appComponent.apiClient()));
                    default:
                        throw new AssertionError(switchId);
                }
            }
        }
    }
}
