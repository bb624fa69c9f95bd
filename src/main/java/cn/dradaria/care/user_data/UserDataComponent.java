/*
 * Dagger-style component that builds presenters for four activities and hands each one to its
 * injector. The builder collects three modules and an AppComponent. build() fills any missing
 * module with a default instance, but the AppComponent has no default. Each inject call creates a
 * new presenter from the AppComponent's user manager and database plus an ApiService.
 * provideApiService asks ApiModuleFactory on every call. repositoryProvider builds its ApiService
 * through ApiServiceFactory once per component and caches it with DoubleCheck. Only
 * UserDataPresenter receives both.
 */
package cn.dradaria.care.user_data;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import unnamed.ApiModuleFactory;
import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.AppModule2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import unnamed.PasswordResetPresenter;
import unnamed.SecurityVerificationPresenter;
import unnamed.SettingsModule;
import unnamed.SettingsModuleFactory;
import unnamed.UserDataInjectComponent;
import unnamed.UserDataPresenter;

public final class UserDataComponent {

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    public static final class ComponentBuilder {
        /**
         * The module fields start null; build() replaces each null one with a default, so only
         * appComponent has to be set.
         */
        private NetworkModule appModule;

        private SettingsModule settingsModule;

        private AppModule2 networkModule;

        private AppComponent appComponent;

        private ComponentBuilder() {
        }

        public ComponentBuilder setNetworkModule(AppModule2 networkModule) {
            this.networkModule = NullChecks.requireNonNull(networkModule);
            return this;
        }

        public ComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        public ComponentBuilder setSettingsModule(SettingsModule settingsModule) {
            this.settingsModule = NullChecks.requireNonNull(settingsModule);
            return this;
        }

        public ComponentBuilder setAppModule(NetworkModule appModule) {
            this.appModule = NullChecks.requireNonNull(appModule);
            return this;
        }

        public UserDataInjectComponent build() {
            if (appModule == null) {
                this.appModule = new NetworkModule();
            }
            if (settingsModule == null) {
                this.settingsModule = new SettingsModule();
            }
            if (networkModule == null) {
                this.networkModule = new AppModule2();
            }
            // appComponent is the one dependency without a default, so it is checked here before
            // the component is created.
            NullChecks.requireSet(appComponent, AppComponent.class);
            return new UserDataComponentImpl(appModule, settingsModule, networkModule, appComponent);
        }
    }

    private static final class UserDataComponentImpl implements UserDataInjectComponent {
        /**
         * Assigned in initialize. DoubleCheck.provider builds the ApiService on the first get()
         * and returns that same instance for every later call on this component.
         */
        private Provider<ApiService> repositoryProvider;

        /**
         * Self-reference handed to SwitchingProvider so that it can read this component's fields
         * when get() runs.
         */
        private final UserDataComponentImpl componentImpl = this;

        private final NetworkModule appModule;

        private final AppComponent appComponent;

        private final AppModule2 networkModule;

        private final SettingsModule settingsModule;

        /**
         * Nothing is cached here; each presenter creation goes back to ApiModuleFactory with the
         * AppModule2 and the app's api client.
         */
        private ApiService provideApiService() {
            return ApiModuleFactory.provide(networkModule,
                    NullChecks.requireNonNullComponent(appComponent.apiClient()));
        }

        /**
         * The parameters are not used; SwitchingProvider reads the component's fields later, so
         * those fields must be assigned before the first get().
         */
        private void initialize(final NetworkModule appModule, final SettingsModule settingsModule,
                                final AppModule2 networkModule, final AppComponent appComponent) {
            // Id 0 is the only id SwitchingProvider can build.
            this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
        }

        /**
         * A new presenter is created on every call, so injecting the same activity twice replaces
         * its presenter.
         */
        private ResetpasswordActivity injectResetpasswordActivity(
                ResetpasswordActivity instance) {
            ResetpasswordActivityInjector.injectPresenter(instance, createResetPasswordPresenter());
            return instance;
        }

        private SecurityVerificationActivity injectSecurityVerificationActivity(
                SecurityVerificationActivity instance) {
            SecurityVerificationActivityInjector.injectPresenter(instance, createSecurityVerificationPresenter());
            return instance;
        }

        private SetPasswordActivity injectSetPasswordActivity(
                SetPasswordActivity instance) {
            SetPasswordActivityInjector.injectPresenter(instance, createSetPasswordPresenter());
            return instance;
        }

        private UserDataActivity injectUserDataActivity(
                UserDataActivity instance) {
            UserDataActivityInjector.injectPresenter(instance, createUserDataPresenter());
            return instance;
        }

        /**
         * The arguments follow the constructor order: ApiService, UserManager, then MyDataBase.
         * The other two create methods below use the same list.
         */
        private ResetPasswordPresenter createResetPasswordPresenter() {
            return new ResetPasswordPresenter(provideApiService(),
                    NullChecks.requireNonNullComponent(appComponent.userManager()),
                    NullChecks.requireNonNullComponent(appComponent.database()));
        }

        private SecurityVerificationPresenter createSecurityVerificationPresenter() {
            return new SecurityVerificationPresenter(provideApiService(),
                    NullChecks.requireNonNullComponent(appComponent.userManager()),
                    NullChecks.requireNonNullComponent(appComponent.database()));
        }

        private PasswordResetPresenter createSetPasswordPresenter() {
            return new PasswordResetPresenter(provideApiService(),
                    NullChecks.requireNonNullComponent(appComponent.userManager()),
                    NullChecks.requireNonNullComponent(appComponent.database()));
        }

        private UserDataPresenter createUserDataPresenter() {
            // Receives the cached ApiService from repositoryProvider, built with the
            // NetworkModule, and a separate one from provideApiService, built with the AppModule2.
            return new UserDataPresenter(repositoryProvider.get(),
                    provideApiService(),
                    NullChecks.requireNonNullComponent(appComponent.userManager()),
                    NullChecks.requireNonNullComponent(appComponent.database()),
                    SettingsModuleFactory.provide(settingsModule));
        }

        @Override
        public void inject(ResetpasswordActivity activity) {
            injectResetpasswordActivity(activity);
        }

        @Override
        public void inject(SetPasswordActivity activity) {
            injectSetPasswordActivity(activity);
        }

        @Override
        public void inject(SecurityVerificationActivity activity) {
            injectSecurityVerificationActivity(activity);
        }

        @Override
        public void inject(UserDataActivity activity) {
            injectUserDataActivity(activity);
        }

        private UserDataComponentImpl(NetworkModule appModule,
                                      SettingsModule settingsModule, AppModule2 networkModule, AppComponent appComponent) {
            this.appModule = appModule;
            this.appComponent = appComponent;
            this.networkModule = networkModule;
            this.settingsModule = settingsModule;
            // Runs last, after every field it depends on has been assigned.
            initialize(appModule, settingsModule, networkModule, appComponent);
        }

        /**
         * Chooses what to build by an integer id and reads the component's fields only when get()
         * runs.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final UserDataComponentImpl component;

            private final int providerId;

            SwitchingProvider(UserDataComponentImpl component, int providerId) {
                this.component = component;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                if (providerId == 0) {
                    return (T) ApiServiceFactory.provide(component.appModule,
                            NullChecks.requireNonNullComponent(component.appComponent.apiClient()));
                }
                // Any id other than 0 fails with an AssertionError that carries the id.
                throw new AssertionError(providerId);
            }
        }
    }
}
