/*
 * Assembles the objects InputPhoneActivity needs and injects them. ComponentBuilder collects an
 * AppComponent, which is required, and a NetworkModule, which is created if absent. ComponentImpl
 * wraps an ApiService factory and a lifecycle-subject factory in DoubleCheck providers, so each
 * object is created once per component on first get. inject copies the database and user manager
 * from the AppComponent, plus those two cached objects, into the activity through
 * InputPhoneInjector.
 */
package cn.dradaria.care.activities.input_phone;

import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityComponent;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ApiService;
import unnamed.NullChecks;
import dagger.internal.DoubleCheck;

/**
 * Builds the dependency graph for {@link InputPhoneActivity}.
 */
public final class InputPhoneComponent {

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    private static final class ComponentImpl implements ActivityComponent {
        private Provider<ApiService> apiServiceProvider;
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;
        /**
         * SwitchingProvider instances take this reference so they can reach the module and app
         * component when get is called.
         */
        private final ComponentImpl componentImpl = this;
        private final AppComponent appComponent;
        private final NetworkModule networkModule;

        private void initialize(NetworkModule module, AppComponent component) {
            // These ids must match the cases in SwitchingProvider.get: 0 builds the ApiService and
            // 1 the lifecycle subject.
            apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
            lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
        }

        private InputPhoneActivity injectInputPhoneActivity(InputPhoneActivity activity) {
            // The database and user manager are fetched from the AppComponent on every injection,
            // with a check that fails if either comes back null.
            InputPhoneInjector.setDatabase(activity, NullChecks.checkNotNullFromComponent(appComponent.database()));
            InputPhoneInjector.setDeviceInfoProvider(activity,
                    NullChecks.checkNotNullFromComponent(appComponent.userManager()));
            InputPhoneInjector.setApiService(activity, apiServiceProvider.get());
            InputPhoneInjector.setLifecycleProvider(activity, lifecycleProvider.get());
            return activity;
        }

        @Override
        public void inject(InputPhoneActivity activity) {
            injectInputPhoneActivity(activity);
        }

        private ComponentImpl(NetworkModule networkModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            this.networkModule = networkModule;
            // Runs after both fields are assigned, so the providers it creates can read
            // networkModule and appComponent when get is called.
            initialize(networkModule, appComponent);
        }

        /**
         * Creates the dependency selected by its id.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final ComponentImpl component;
            private final int id;

            SwitchingProvider(ComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                // Any id other than 0 or 1 fails with an AssertionError carrying the id.
                int selected = id;
                if (selected != 0) {
                    if (selected != 1) {
                        throw new AssertionError(id);
                    }
                    return (T) LifecycleProvideFactory.provide(component.networkModule);
                }
                // The ApiService is built from the network module and the app component's API
                // client, which must not be null.
                return (T) ApiServiceFactory.provide(component.networkModule,
                        NullChecks.checkNotNullFromComponent(component.appComponent.apiClient()));
            }
        }
    }

    public static final class ComponentBuilder {
        private NetworkModule module;
        private AppComponent appComponent;

        public ComponentBuilder appComponent(AppComponent component) {
            appComponent = NullChecks.checkNotNull(component);
            return this;
        }

        public ComponentBuilder module(NetworkModule networkModule) {
            module = NullChecks.checkNotNull(networkModule);
            return this;
        }

        public ActivityComponent build() {
            // An unset module is replaced by a new default NetworkModule. appComponent has no
            // default, and build fails when it is unset.
            if (module == null) {
                module = new NetworkModule();
            }
            NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ComponentImpl(module, appComponent);
        }

        /**
         * Private, so builder() is the only way to get a builder.
         */
        private ComponentBuilder() {
        }
    }
}
