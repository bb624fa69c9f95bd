/*
 * Builds the dependency graph for UnbindSuccessActivity by hand. The builder takes the app-wide
 * component plus two modules, and build returns a callback whose handle method fills five fields
 * of the activity through UnbindSuccessInjector. The ApiService and lifecycle subject come from
 * memoized SwitchingProvider instances, so repeated handle calls on one component reuse them. The
 * user manager, database and lifecycle transformer are obtained again on every call.
 */
package cn.dradaria.care.activities.unbind_success;

import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import unnamed.UnbindSuccessCallback;

/**
 * 解绑成功结果页面依赖注入组件
 */
public final class UnbindSuccessComponent {
    public static UnbindSuccessComponent.UnbindSuccessComponentBuilder builder() {
        return new UnbindSuccessComponent.UnbindSuccessComponentBuilder();
    }

    public static final class UnbindSuccessComponentBuilder {
        private NetworkModule commonModule;

        private LifecycleHolder2 activityModule;

        private AppComponent appComponent;

        private UnbindSuccessComponentBuilder() {
        }

        /**
         * Each setter passes its argument through NullChecks.requireNonNull and returns the
         * builder, so calls can be chained in any order.
         */
        public UnbindSuccessComponent.UnbindSuccessComponentBuilder setActivityModule(LifecycleHolder2 activityModule) {
            this.activityModule = NullChecks.requireNonNull(activityModule);
            return this;
        }

        public UnbindSuccessComponent.UnbindSuccessComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        public UnbindSuccessComponent.UnbindSuccessComponentBuilder setCommonModule(NetworkModule commonModule) {
            this.commonModule = NullChecks.requireNonNull(commonModule);
            return this;
        }

        /**
         * Absent modules get fresh defaults, while the app component must have been set;
         * requireSet checks that before the component is built.
         */
        public UnbindSuccessCallback build() {
            if (commonModule == null) {
                this.commonModule = new NetworkModule();
            }
            if (activityModule == null) {
                this.activityModule = new LifecycleHolder2();
            }
            NullChecks.requireSet(appComponent, AppComponent.class);
            return new UnbindSuccessComponent.UnbindSuccessComponentImpl(commonModule, activityModule, appComponent);
        }
    }

    private static final class UnbindSuccessComponentImpl implements UnbindSuccessCallback {
        /**
         * Gives the SwitchingProvider instances made in initialize a reference back to this
         * component.
         */
        private final UnbindSuccessComponent.UnbindSuccessComponentImpl self = this;

        private Provider<ApiService> presenterProvider;

        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;

        private final NetworkModule commonModule;

        private final AppComponent appComponent;

        private final LifecycleHolder2 activityModule;

        private UnbindSuccessComponentImpl(NetworkModule commonModule, LifecycleHolder2 activityModuleParam,
                              AppComponent appComponentParam) {
            this.commonModule = commonModule;
            this.appComponent = appComponentParam;
            this.activityModule = activityModuleParam;
            initialize(commonModule, activityModuleParam, appComponentParam);

        }

        private void initialize(final NetworkModule commonModule, final LifecycleHolder2 activityModuleParam,
                                final AppComponent appComponentParam) {
            // The ids here are the reverse of TopUpComponent's: 0 is the api service and 1 the
            // lifecycle subject. The unchecked cast in get relies on each id matching its
            // provider's type.
            this.presenterProvider = DoubleCheck.provider(new UnbindSuccessComponent.UnbindSuccessComponentImpl.SwitchingProvider<>(self, 0));
            this.lifecycleSubjectProvider = DoubleCheck.provider(new UnbindSuccessComponent.UnbindSuccessComponentImpl.SwitchingProvider<>(self, 1));

        }

        @Override
        public void handle(UnbindSuccessActivity activity) {
            injectUnbindSuccessActivity(activity);
        }

        /**
         * Each setter simply assigns, so a second handle call overwrites all five fields. The
         * memoized service and subject stay the same objects, while the transformer is a new one.
         */
        private UnbindSuccessActivity injectUnbindSuccessActivity(UnbindSuccessActivity instance) {
            UnbindSuccessInjector.setPresenter(instance, presenterProvider.get());
            UnbindSuccessInjector.setLifecycleSubject(instance, lifecycleSubjectProvider.get());
            UnbindSuccessInjector.setRepository(instance, NullChecks.requireNonNullComponent(appComponent.userManager()));
            UnbindSuccessInjector.setLifecycleTransformer(instance,
                    LifecycleTransformers.bindLifecycle(activityModule));
            UnbindSuccessInjector.setDatabase(instance, NullChecks.requireNonNullComponent(appComponent.dataBase()));
            return instance;

        }

        // Provides the instance selected by id: 0 = api service, 1 = lifecycle subject.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final UnbindSuccessComponent.UnbindSuccessComponentImpl component;

            private final int id;

            SwitchingProvider(UnbindSuccessComponent.UnbindSuccessComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                // initialize creates only ids 0 and 1; any other id reaches the AssertionError.
                switch (id) {
                    case 0:
                        return (T) ApiServiceFactory.provideApi(component.commonModule,
                                NullChecks.requireNonNullComponent(component.appComponent.apiClient()));
                    case 1:
                        return (T) LifecycleProvideFactory.provideLifecycleSubject(component.commonModule);
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }
}
