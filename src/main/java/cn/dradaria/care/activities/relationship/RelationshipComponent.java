/*
 * Builds the dependency component for RelationshipActivity. Builder collects the activity module,
 * network module and app component, filling in defaults for the first two. ComponentImpl wraps the
 * lifecycle subject and API service in cached providers. inject builds a RelationshipPresenter,
 * binds it to the activity, and then sets the activity's session, database and Picasso fields
 * through ActivityInjector.
 */
package cn.dradaria.care.activities.relationship;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityModuleFactory;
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
import javax.inject.Provider;
import unnamed.RelationshipActivityComponent;
import unnamed.RelationshipPresenter;

import cn.dradaria.care.base.mvp.PresenterBinder;

public final class RelationshipComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * One instance is created per build() call. It keeps the modules and the app component that
     * the providers and the presenter draw from.
     */
    private static final class ComponentImpl implements RelationshipActivityComponent {
        private final ComponentImpl self = this;

        private Provider<LifecycleSubject2<ActivityEvent>> sessionProvider;

        private Provider<ApiService> deviceApiProvider;
        private final NetworkModule serviceModule;

        /**
         * 初始化实例化方法
         */
        private void initialize(final LifecycleHolder2 activityModuleParam, final NetworkModule serviceModuleParam, final AppComponent appComponentParam) {
            // Through DoubleCheck, each provider creates its value on the first get() and returns
            // that same instance afterwards for this component.
            this.sessionProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 0));
            this.deviceApiProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(self, 1));
        }

        /**
         *  依赖注入 Provider
         */
        @Override
        public void inject(RelationshipActivity relationshipActivity) {
            injectActivity(relationshipActivity);
        }

        /**
         * The presenter is bound first, then the fields are set. Each app-level dependency passes
         * through requireNonNullComponent before it is stored.
         */
        private RelationshipActivity injectActivity(RelationshipActivity instance) {
            PresenterBinder.bindPresenter(instance, createPresenter());
            ActivityInjector.setDeviceSession(instance, NullChecks.requireNonNullComponent(appComponent.deviceSession()));
            ActivityInjector.setDataBase(instance, NullChecks.requireNonNullComponent(appComponent.database()));
            ActivityInjector.setPicasso(instance, NullChecks.requireNonNullComponent(appComponent.picasso()));
            return instance;
        }

        private RelationshipPresenter createPresenter() {
            // Calling get() on the two cached providers here creates the lifecycle subject and the
            // API service the first time.
            return new RelationshipPresenter(
                    ActivityModuleFactory.provide(activityModule), LifecycleTransformers.bindLifecycle(activityModule), sessionProvider.get(), NullChecks.requireNonNullComponent(appComponent.picasso()), deviceApiProvider.get(), NullChecks.requireNonNullComponent(appComponent.deviceSession()), NullChecks.requireNonNullComponent(appComponent.database()));
        }

        private final LifecycleHolder2 activityModule;

        private final AppComponent appComponent;

        /**
         * The fields are assigned before initialize, and the SwitchingProviders read serviceModule
         * and appComponent from this instance when get() is called.
         */
        private ComponentImpl(LifecycleHolder2 activityModuleParam, NetworkModule serviceModuleParam, AppComponent appComponentParam) {
            this.activityModule = activityModuleParam;
            this.serviceModule = serviceModuleParam;
            this.appComponent = appComponentParam;

            initialize(activityModuleParam, serviceModuleParam, appComponentParam);
        }

        /**
         * A single provider class serves both dependencies, chosen by id: 0 for the lifecycle
         * subject and 1 for the API service.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final ComponentImpl component;

            private final int id;

            SwitchingProvider(ComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            /**
             * 按 id 创建对应的依赖
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        return (T) LifecycleProvideFactory.provide(component.serviceModule);

                    case 1:
                        // The API service is built from the network module and the app's Retrofit
                        // instance.
                        return (T) ApiServiceFactory.provide(component.serviceModule, NullChecks.requireNonNullComponent(component.appComponent.retrofit()));

                    default:
                        // Only ids 0 and 1 are created in initialize, so any other id is a wiring
                        // error.
                        throw new AssertionError(id);
                }
            }
        }
    }

    public static final class Builder {
        private LifecycleHolder2 activityModule;

        private NetworkModule serviceModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder activityModule(LifecycleHolder2 activityModule) {
            // Each setter passes its argument through NullChecks.requireNonNull before storing it.
            this.activityModule = NullChecks.requireNonNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        public Builder serviceModule(NetworkModule serviceModule) {
            this.serviceModule = NullChecks.requireNonNull(serviceModule);
            return this;
        }

        /**
         * If no activity module or network module was given, a default instance is created for it.
         */
        public RelationshipActivityComponent build() {
            if (activityModule == null) {
                this.activityModule = new LifecycleHolder2();
            }
            if (serviceModule == null) {
                this.serviceModule = new NetworkModule();
            }
            // appComponent has no default, so it must have been set before build().
            NullChecks.requireSet(appComponent, AppComponent.class);
            return new ComponentImpl(activityModule, serviceModule, appComponent);
        }
    }
}
