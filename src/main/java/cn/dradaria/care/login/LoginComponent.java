/*
 * Builds a dependency graph for the login screens and injects a new presenter into whichever
 * activity asks for one. The builder collects modules, fills in defaults for any left unset except
 * the app component, and returns the graph as an ActivityInjector. The graph keeps three memoized
 * providers: the lifecycle subject, the API service and the preference store. Presenters built by
 * the same component share those provider values. A presenter is created on every inject call from
 * those providers, a newly made ApiService and services taken from the app component. Each
 * activity builds its own component in onCreate, so the cached values last only as long as that
 * component.
 */
package cn.dradaria.care.login;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.ApiModuleFactory;
import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.AppModule2;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import unnamed.PreferenceStore;
import unnamed.PreferencesHelperFactory;

final class LoginComponent {
    public static LoginComponentBuilder newBuilder() {
        return new LoginComponentBuilder();
    }

    /**
     * Fluent builder: each setter passes its value through NullChecks.requireNonNull and returns
     * this for chaining.
     */
    static final class LoginComponentBuilder {
        private LifecycleHolder2 activityModule;

        private NetworkModule networkModule;

        /**
         * This builder has no setter for this field, so build always creates a fresh AppModule2
         * for it.
         */
        private AppModule2 repositoryModule;

        private AppComponent appComponent;

        private LoginComponentBuilder() {
        }

        public LoginComponentBuilder setActivityModule(LifecycleHolder2 activityModule) {
            this.activityModule = NullChecks.requireNonNull(activityModule);
            return this;
        }

        public LoginComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        public LoginComponentBuilder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = NullChecks.requireNonNull(networkModule);
            return this;
        }

        /**
         * Fills in a default for any module that was not set, then hands the app component, which
         * has no default, to NullChecks.requireSet before constructing the graph. Calling build
         * twice yields two graphs with separate provider caches.
         */
        public ActivityInjector build() {
            if (activityModule == null) {
                this.activityModule = new LifecycleHolder2();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new AppModule2();
            }
            NullChecks.requireSet(appComponent, AppComponent.class);
            return new LoginComponentImpl(activityModule, networkModule, repositoryModule, appComponent);
        }
    }

    private static final class LoginComponentImpl implements ActivityInjector {
        /**
         * Handed to each ComponentProvider so the providers can reach this graph's modules and app
         * component.
         */
        private final LoginComponentImpl self = this;

        private final LifecycleHolder2 activityModule;

        private final NetworkModule networkModule;

        private final AppModule2 repositoryModule;

        /**
         * Wrapped by DoubleCheck in initProviders, so each of the three providers builds its value
         * on the first get and returns that same instance afterwards within this component.
         */
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;

        private Provider<ApiService> repositoryProvider;

        private Provider<PreferenceStore> serviceProvider;

        private final AppComponent appComponent;

        /**
         * Not memoized: each call asks ApiModuleFactory for a new ApiService built from the
         * repository module and the app component's API client. Every presenter therefore gets its
         * own ApiService, separate from the cached one in repositoryProvider.
         */
        private ApiService createPresenterFactory() {
            return ApiModuleFactory.provide(repositoryModule, NullChecks.requireNonNullComponent(appComponent.apiClient()));
        }

        /**
         * The parameters go unused. The providers are lazy and read networkModule and appComponent
         * through self on their first get, so the constructor must assign those fields before any
         * get runs.
         */
        private void initProviders(LifecycleHolder2 activityModuleParam, NetworkModule networkModuleParam, AppModule2 repositoryModuleParam, AppComponent appComponentParam) {
            this.lifecycleSubjectProvider = DoubleCheck.provider(new ComponentProvider<>(this.self, 0));
            this.repositoryProvider = DoubleCheck.provider(new ComponentProvider<>(self, 1));
            this.serviceProvider = DoubleCheck.provider(new ComponentProvider<>(self, 2));
        }

        /**
         * The activity reads its presenter right after calling inject, so binding must happen
         * here, before the activity calls setView.
         */
        private LoginActivity injectLoginMembers(LoginActivity instance) {
            PresenterBinder.bindPresenter(instance, createLoginPresenter());
            return instance;
        }

        private LoginRegisterActivity injectRegisterMembers(LoginRegisterActivity instance) {
            PresenterBinder.bindPresenter(instance, createRegisterPresenter());
            return instance;
        }

        private SMSCodeReviewActivity injectSmsReviewMembers(SMSCodeReviewActivity instance) {
            PresenterBinder.bindPresenter(instance, createSmsPresenter());
            return instance;
        }

        private SetNewPasswordActivity injectSetPasswordMembers(SetNewPasswordActivity instance) {
            PresenterBinder.bindPresenter(instance, createSetPasswordPresenter());
            return instance;
        }

        /**
         * Takes the most inputs of the four presenters: two values derived from activityModule,
         * the three cached providers, a new ApiService, and the database and account manager from
         * the app component.
         */
        private LoginPresenter createLoginPresenter() {
            return new LoginPresenter(ActivityModuleFactory.provide(activityModule), LifecycleTransformers.bindLifecycle(activityModule), lifecycleSubjectProvider.get(), repositoryProvider.get(), this.createPresenterFactory(), NullChecks.requireNonNullComponent(appComponent.database()), serviceProvider.get(), NullChecks.requireNonNullComponent(appComponent.accountManager()));
        }

        private RegisterPresenter createRegisterPresenter() {
            return new RegisterPresenter(this.createPresenterFactory(), repositoryProvider.get(), serviceProvider.get(), NullChecks.requireNonNullComponent(appComponent.database()), NullChecks.requireNonNullComponent(appComponent.accountManager()));
        }

        /**
         * Needs only a new ApiService.
         */
        private RegisterPresenter2 createSmsPresenter() {
            return new RegisterPresenter2(createPresenterFactory());
        }

        private ResetPasswordPresenter createSetPasswordPresenter() {
            return new ResetPasswordPresenter(createPresenterFactory(), NullChecks.requireNonNullComponent(appComponent.accountManager()), NullChecks.requireNonNullComponent(appComponent.database()));
        }

        @Override
        public void injectRegisterActivity(LoginRegisterActivity activity) {
            injectRegisterMembers(activity);
        }

        @Override
        public void injectSmsReviewActivity(SMSCodeReviewActivity activity) {
            injectSmsReviewMembers(activity);
        }

        @Override
        public void injectLoginActivity(LoginActivity activity) {
            injectLoginMembers(activity);
        }

        @Override
        public void injectSetPasswordActivity(SetNewPasswordActivity activity) {
            injectSetPasswordMembers(activity);
        }

        private LoginComponentImpl(LifecycleHolder2 activityModuleParam, NetworkModule networkModuleParam, AppModule2 repositoryModuleParam, AppComponent appComponentParam) {
            this.activityModule = activityModuleParam;
            this.networkModule = networkModuleParam;
            this.appComponent = appComponentParam;
            this.repositoryModule = repositoryModuleParam;
            initProviders(activityModuleParam, networkModuleParam, repositoryModuleParam, appComponentParam);
        }

        /**
         * A single Provider class that dispatches on providerId. The cast to T is unchecked, so
         * each id must be paired with the matching field type in initProviders.
         */
        private static final class ComponentProvider<T> implements Provider<T> {
            private final LoginComponentImpl component;

            private final int providerId;

            ComponentProvider(LoginComponentImpl component, int providerId) {
                this.component = component;
                this.providerId = providerId;
            }

            @Override
            public T get() {
                // 0: lifecycle subject, 1: API, 2: preferences
                switch (providerId) {
                    case 0:
                        return (T) LifecycleProvideFactory.provide(component.networkModule);
                    case 1:
                        return (T) ApiServiceFactory.provide(component.networkModule, NullChecks.requireNonNullComponent(component.appComponent.apiClient()));
                    case 2:
                        return (T) PreferencesHelperFactory.provide(component.networkModule);
                    default:
                        // initProviders creates only ids 0 to 2, so reaching this line means a
                        // provider was built with an unmatched id.
                        throw new AssertionError(this.providerId);
                }
            }
        }
    }
}
