/*
 * Dependency wiring for the step target screen. Builder collects a required AppComponent and an
 * optional NetworkModule, and build returns the implementation. Its onSportSetOpened gives the
 * activity a new SportSetPresenter. Each presenter is built from the app's data cache and an
 * ApiService, which ApiServiceFactory creates from the module and the app's API client.
 */
package cn.dradaria.care.activities.step;

import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.SportSetListener;
import unnamed.SportSetPresenter;

public final class SportSetComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private NetworkModule activityModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.activityModule = NullChecks.requireNonNull(networkModule);
            return this;
        }

        public SportSetListener build() {
            // A missing NetworkModule is replaced with a default one; appComponent has no default
            // and goes through requireSet before the component is created.
            if (this.activityModule == null) {
                this.activityModule = new NetworkModule();
            }

            NullChecks.requireSet(appComponent, AppComponent.class);
            return new SportSetComponentImpl(activityModule, appComponent);
        }

        private Builder() {
        }
    }

    private static final class SportSetComponentImpl implements SportSetListener {
        private final AppComponent appComponent;
        private final NetworkModule activityModule;
        /**
         * self gives the provider a reference to this component while the constructor is still
         * running.
         */
        private final SportSetComponentImpl self = this;

        private SportSetComponentImpl(
                NetworkModule activityModuleParam,
                AppComponent appComponentParam) {

            this.activityModule = activityModuleParam;
            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);

        }

        private Provider<ApiService> presenterProvider;

        private void initialize(final NetworkModule activityModuleParam, AppComponent appComponentParam) {
            // DoubleCheck keeps the result of the first get, so one component creates its
            // ApiService once and shares it across every presenter it builds; id 0 selects the
            // ApiService branch in PresenterProvider.get.
            this.presenterProvider = DoubleCheck.provider(new PresenterProvider<>(self, 0));
        }

        public void onSportSetOpened(SportSetActivity sportSetActivity) {
            injectActivity(sportSetActivity);
        }

        private SportSetActivity injectActivity(SportSetActivity sportSetActivity) {
            SportSetActivityInjector.injectPresenter(sportSetActivity, createPresenter());
            return sportSetActivity;
        }

        /**
         * Unlike the ApiService, the presenter is new on each injection.
         */
        private SportSetPresenter createPresenter() {
            return new SportSetPresenter(presenterProvider.get(), NullChecks.requireNonNullComponent(this.appComponent.getDataCache()));
        }

        private static final class PresenterProvider<T> implements Provider<T> {
            private final SportSetComponentImpl component;
            private final int providerId;

            PresenterProvider(SportSetComponentImpl component, int providerId) {
                this.component = component;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override

            public T get() {
                // Only id 0 is defined; any other id raises AssertionError.
                if (providerId == 0) {
                    return (T) ApiServiceFactory.create(component.activityModule, NullChecks.requireNonNullComponent(component.appComponent.getApiClient()));
                }


                throw new AssertionError(this.providerId);
            }
        }
    }
}
