/*
 * Hand-written Dagger-style component for CheckPasswordActivity. The builder takes an
 * AppComponent, which is required, and an AppModule2, which defaults to a new instance. inject
 * creates a new CheckPasswordPresenter from an ApiService and the AppComponent's data cache and
 * database, then stores it through CheckPasswordInjector. Nothing is cached: each inject call
 * builds a new ApiService and presenter.
 */
package cn.dradaria.care.activities.user_data;

import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppModule2;
import unnamed.ApiModuleFactory;
import unnamed.CheckPasswordComponent;
import unnamed.CheckPasswordPresenter;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;

public final class DaggerCheckPasswordComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private AppModule2 appModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appModule(AppModule2 appModule) {
            this.appModule = NullChecks.checkNotNull(appModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.checkNotNull(appComponent);
            return this;
        }

        @Deprecated
        public Builder networkModule(NetworkModule networkModule) {
            NullChecks.checkNotNull(networkModule);
            return this;
        }

        /**
         * A missing appModule is replaced by a new one, while a missing appComponent fails the
         * builder requirement check.
         */
        public CheckPasswordComponent build() {
            if (appModule == null) {
                appModule = new AppModule2();
            }
            NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
            return new CheckPasswordComponentImpl(appModule, appComponent);
        }
    }

    private static final class CheckPasswordComponentImpl implements CheckPasswordComponent {

        private final AppModule2 appModule;
        private final AppComponent appComponent;

        private CheckPasswordComponentImpl(AppModule2 appModule, AppComponent appComponent) {
            this.appModule = appModule;
            this.appComponent = appComponent;
        }

        /**
         * Provides a new ApiService on each call from the AppComponent's apiClient, which must be
         * non-null.
         */
        private ApiService getApiService() {
            return ApiModuleFactory.provideApiService(appModule, NullChecks.checkNotNullFromComponent(appComponent.apiClient()));
        }

        /**
         * The data cache and database come from the AppComponent and are checked for null before
         * the presenter is built.
         */
        private CheckPasswordPresenter getPresenter() {
            return new CheckPasswordPresenter(
                    getApiService(),
                    NullChecks.checkNotNullFromComponent(appComponent.dataCache()),
                    NullChecks.checkNotNullFromComponent(appComponent.database())
            );
        }

        @Override
        public void inject(CheckPasswordActivity activity) {
            injectActivity(activity);
        }

        private CheckPasswordActivity injectActivity(CheckPasswordActivity activity) {
            CheckPasswordInjector.injectPresenter(activity, getPresenter());
            return activity;
        }
    }
}
