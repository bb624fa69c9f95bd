/*
 * Builds the object that fills CourseActivity's injected fields. Builder collects three modules:
 * NetworkModule and LifecycleHolder2 default to new instances when unset, while AppComponent must
 * be given. build creates ComponentImpl, whose inject passes the API service, lifecycle subject,
 * user manager and lifecycle transformer to CourseActivityInjector. The API service and lifecycle
 * subject come from SwitchingProvider wrapped in DoubleCheck, so each is created on first use and
 * then reused for that component.
 */
package cn.dradaria.care.activities.student_course;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityComponent;
import unnamed.AppComponent;
import unnamed.ApiServiceFactory;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class CourseActivityComponent {

    public static Builder builder() {
        return new Builder();
    }

    private static final class ComponentImpl implements ActivityComponent {
        private final NetworkModule appModule;
        private final AppComponent dataModule;
        private final LifecycleHolder2 activityModule;
        /**
         * Handed to each SwitchingProvider so it can read the modules.
         */
        private final ComponentImpl self;
        private Provider<NubiaCareApi> courseServiceProvider;
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;

        private ComponentImpl(NetworkModule appModuleParam,
                LifecycleHolder2 activityModuleParam,
                AppComponent dataModuleParam) {
            self = this;
            this.appModule = appModuleParam;
            this.dataModule = dataModuleParam;
            this.activityModule = activityModuleParam;
            initialize(appModuleParam, activityModuleParam, dataModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final NetworkModule appModuleParam,
                final LifecycleHolder2 activityModuleParam, final AppComponent dataModuleParam) {
            // DoubleCheck caches the first value, so every later get on this component returns
            // that same instance.
            this.courseServiceProvider = DoubleCheck.provider(new SwitchingProvider<NubiaCareApi>(self, 0));
            this.lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 1));
        }

        /**
         * The user manager and lifecycle transformer are fetched anew on each injection, not
         * cached like the two provider values.
         */
        private CourseActivity injectActivity(CourseActivity instance) {
            CourseActivityInjector.setCourseService(instance, courseServiceProvider.get());
            CourseActivityInjector.setLifecycleSubject(instance, lifecycleSubjectProvider.get());
            CourseActivityInjector.setUserSession(instance, NullChecks.requireNonNullComponent(dataModule.userManager()));
            CourseActivityInjector.setLifecycleTransformer(instance, LifecycleTransformers.bindLifecycle(activityModule));
            return instance;
        }

        @Override
        public void inject(CourseActivity activity) {
            injectActivity(activity);
        }

        /**
         * One provider class serves both cached bindings: id 0 builds the API service from the
         * network module and the app component's API client, id 1 builds the lifecycle subject,
         * and any other id throws AssertionError.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final ComponentImpl componentImpl;

            private final int providerId;

            SwitchingProvider(ComponentImpl componentImpl, int providerId) {
                this.componentImpl = componentImpl;
                this.providerId = providerId;
            }


            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (providerId) {
                    case 0: {
                        return (T) ApiServiceFactory.create(componentImpl.appModule, NullChecks.requireNonNullComponent(componentImpl.dataModule.apiClient()));
                    }

                    case 1: {
                        return (T) LifecycleProvideFactory.create(componentImpl.appModule);
                    }
                    default: {
                        throw new AssertionError(providerId);
                    }
                }
            }
        }
    }

    /**
     * Each setter rejects null and returns the builder, so calls can be chained in any order.
     */
    public static final class Builder {
        private LifecycleHolder2 activityModule;

        private NetworkModule appModule;

        private AppComponent dataModule;

        private Builder() {
        }

        public Builder setActivityModule(LifecycleHolder2 activityModuleParam) {
            this.activityModule = NullChecks.requireNonNull(activityModuleParam);
            return this;
        }

        public Builder setDataModule(AppComponent dataModuleParam) {
            this.dataModule = NullChecks.requireNonNull(dataModuleParam);
            return this;
        }

        public Builder setAppModule(NetworkModule appModuleParam) {
            this.appModule = NullChecks.requireNonNull(appModuleParam);
            return this;
        }

        public ActivityComponent build() {
            if (appModule == null) {
                this.appModule = new NetworkModule();
            }
            if (activityModule == null) {
                this.activityModule = new LifecycleHolder2();
            }
            // The app component has no default; build fails here if it was never set.
            NullChecks.requireSet(dataModule, AppComponent.class);
            return new CourseActivityComponent.ComponentImpl(appModule, activityModule, dataModule);
        }
    }
}
