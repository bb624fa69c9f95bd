/*
 * Wires the presenter for the family add-or-subtract screen. The Builder collects a lifecycle
 * holder, a network module and the app component, filling defaults for the first two, and build
 * creates ComponentImpl. ComponentImpl wraps two SwitchingProviders in DoubleCheck, so the
 * lifecycle subject and the API service are each created once per component. Each inject call
 * builds a new DevicePresenter2 from those plus the app component's user manager, database and
 * context, and hands it to the activity through BasePresenterActivityInjector.
 */
package cn.dradaria.care.activities.addorsubtract_families;

import cn.dradaria.care.base.mvp.BasePresenterActivityInjector;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityComponent;
import unnamed.ActivityModuleFactory;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.DevicePresenter2;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class AddOrSubtractFamilyComponent {
    public static Builder builder() {
        return new Builder();
    }

    private static final class ComponentImpl implements ActivityComponent {
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;
        private Provider<NubiaCareApi> apiProvider;
        /**
         * Self reference given to each SwitchingProvider so it can reach the network module and
         * the app component.
         */
        private final ComponentImpl componentImpl = this;
        private final LifecycleHolder2 lifecycleHolder;
        private final NetworkModule networkModule;
        private final AppComponent appComponent;

        /**
         * Makes a fresh presenter on every call. The lifecycle holder feeds both the first
         * argument and the lifecycle binding, while the lifecycle subject and the API come from
         * the cached providers.
         */
        private DevicePresenter2 devicePresenter2() {
            return new DevicePresenter2(ActivityModuleFactory.provide(lifecycleHolder),
                    LifecycleTransformers.bindLifecycle(lifecycleHolder), lifecycleSubjectProvider.get(),
                    NullChecks.checkNotNullFromProvides(appComponent.getUserManager()),
                    NullChecks.checkNotNullFromProvides(appComponent.getDataBase()),
                    NullChecks.checkNotNullFromProvides(appComponent.getContext()), apiProvider.get());
        }

        /**
         * The providers read the modules through componentImpl rather than these arguments. That
         * is why the constructor assigns the fields before calling this.
         */
        private void initialize(LifecycleHolder2 lifecycleHolder, NetworkModule networkModule, AppComponent appComponent) {
            // DoubleCheck returns the same instance on every get, so all presenters from one
            // component share one lifecycle subject and one API object.
            lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
            apiProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
        }

        private AddOrSubtractFamilyActivity injectAddOrSubtractFamilyActivity(AddOrSubtractFamilyActivity activity) {
            BasePresenterActivityInjector.injectPresenter(activity, devicePresenter2());
            return activity;
        }

        @Override
        public void inject(AddOrSubtractFamilyActivity activity) {
            injectAddOrSubtractFamilyActivity(activity);
        }

        private ComponentImpl(LifecycleHolder2 lifecycleHolder, NetworkModule networkModule, AppComponent appComponent) {
            this.lifecycleHolder = lifecycleHolder;
            this.networkModule = networkModule;
            this.appComponent = appComponent;
            initialize(lifecycleHolder, networkModule, appComponent);
        }

        // id 0 提供生命周期对象，id 1 提供接口服务
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final ComponentImpl componentImpl;
            private final int id;

            SwitchingProvider(ComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            /**
             * The unchecked casts hold only because initialize pairs id 0 with the lifecycle
             * subject provider and id 1 with the API provider. Any other id throws AssertionError.
             */
            @Override
            public T get() {
                int id = this.id;
                if (id != 0) {
                    if (id != 1) {
                        throw new AssertionError(this.id);
                    }
                    // Id 1 builds the API from the network module and the app component's
                    // Retrofit.
                    return (T) ApiServiceFactory.provide(componentImpl.networkModule,
                            NullChecks.checkNotNullFromProvides(componentImpl.appComponent.getRetrofit()));
                }
                return (T) LifecycleTransformers.provide(componentImpl.networkModule);
            }
        }
    }

    public static final class Builder {
        private LifecycleHolder2 lifecycleHolder;
        private NetworkModule networkModule;
        private AppComponent appComponent;

        /**
         * Sets the lifecycle holder that devicePresenter2 passes to ActivityModuleFactory and
         * LifecycleTransformers.
         */
        public Builder setPresenterModule(LifecycleHolder2 module) {
            lifecycleHolder = NullChecks.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.checkNotNull(appComponent);
            return this;
        }

        public Builder setDataModule(NetworkModule module) {
            networkModule = NullChecks.checkNotNull(module);
            return this;
        }

        /**
         * The lifecycle holder and network module fall back to fresh instances when unset. The app
         * component has no default and goes through checkBuilderRequirement.
         */
        public ActivityComponent build() {
            if (lifecycleHolder == null) {
                lifecycleHolder = new LifecycleHolder2();
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ComponentImpl(lifecycleHolder, networkModule, appComponent);
        }

        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {}
    }
}
