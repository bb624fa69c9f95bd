/*
 * Builds the objects that give a ChoiceAddressActivity its CountryPresenter. A Builder collects
 * the activity module, network module and AppComponent, and build() returns an injector whose
 * injectMembers creates the presenter and binds it to the activity. The presenter's lifecycle
 * subject and API service come from two memoized providers, so each component hands out one shared
 * instance of each. Only the AppComponent must be set before build(); the two modules default to
 * new instances.
 */
package cn.dradaria.care.activities.import_address;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.AddressActivityInjector;
import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.CountryPresenter;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;

public final class ChoiceAddressComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Created once per build(); ChoiceAddressActivity.onCreate builds one and calls injectMembers
     * on itself straight away.
     */
    private static final class ChoiceAddressComponentImpl implements AddressActivityInjector {
        private final ChoiceAddressComponentImpl self = this;
        private final LifecycleHolder2 activityModule;
        private final NetworkModule networkModule;
        private final AppComponent appComponent;
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;
        private Provider<ApiService> repositoryProvider;

        private ChoiceAddressComponentImpl(LifecycleHolder2 activityModule, NetworkModule networkModule, AppComponent appComponent) {
            this.activityModule = activityModule;
            this.networkModule = networkModule;
            this.appComponent = appComponent;
            this.initialize(activityModule, networkModule, appComponent);
        }

        private CountryPresenter createPresenter() {
            // This presenter takes four arguments and reads nothing from the AppComponent
            // directly; the AppComponent is used only for the API client in provider 1.
            return new CountryPresenter(ActivityModuleFactory.create(this.activityModule), LifecycleTransformers.bindLifecycle(this.activityModule), this.lifecycleSubjectProvider.get(), this.repositoryProvider.get());
        }

        private void initialize(LifecycleHolder2 activityModule, NetworkModule networkModule, AppComponent appComponent) {
            // Each DoubleCheck wrapper calls its SwitchingProvider's get() at most once and caches
            // the result, so any later createPresenter call would receive the same lifecycle
            // subject and ApiService.
            this.lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 0));
            this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 1));
        }

        private ChoiceAddressActivity injectActivity(ChoiceAddressActivity instance) {
            // Binding the presenter is the only injection step; onCreate relies on it before
            // calling presenter.loadCountries.
            PresenterBinder.bindPresenter(instance, this.createPresenter());
            return instance;
        }

        @Override
        public void injectMembers(ChoiceAddressActivity activity) {
            this.injectActivity(activity);
        }

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final ChoiceAddressComponentImpl component;
            private final int providerId;

            SwitchingProvider(ChoiceAddressComponentImpl component, int providerId) {
                this.component = component;
                this.providerId = providerId;
            }

            // 0 supplies the lifecycle subject, 1 the API service
            @Override
            public T get() {
                // Dispatches on the id fixed in initialize; the unchecked cast to T holds because
                // id 0 backs only the lifecycle subject provider and id 1 only the ApiService
                // provider.
                switch(this.providerId) {
                    case 0:
                        return (T) LifecycleProvideFactory.provide(this.component.networkModule);
                    case 1:
                        return (T) ApiServiceFactory.provide(this.component.networkModule, NullChecks.requireNonNullComponent(this.component.appComponent.apiClient()));
                    default:
                        // Never reached with the two ids created in initialize.
                        throw new AssertionError(this.providerId);
                }
            }
        }
    }

    public static final class Builder {
        private LifecycleHolder2 activityModule;
        private NetworkModule networkModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setActivityModule(LifecycleHolder2 activityModule) {
            this.activityModule = NullChecks.requireNonNull(activityModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComp) {
            this.appComponent = NullChecks.requireNonNull(appComp);
            return this;
        }

        public Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = NullChecks.requireNonNull(networkModule);
            return this;
        }

        /**
         * Fallbacks apply only to the two modules; a missing AppComponent goes to requireSet.
         * ChoiceAddressActivity sets all three explicitly.
         */
        public AddressActivityInjector build() {
            if (this.activityModule == null) {
                this.activityModule = new LifecycleHolder2();
            }

            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }

            NullChecks.requireSet(this.appComponent, AppComponent.class);
            return new ChoiceAddressComponentImpl(this.activityModule, this.networkModule, this.appComponent);
        }
    }
}
