/*
 * Builds the no-disturb presenter and wires it in, in the style of a Dagger component. Builder
 * collects three modules, and ComponentImpl sets up two cached providers from them. inject creates
 * a NoDisturbPresenter from the activity module, the cached lifecycle subject and API service, and
 * the app component's user manager, then binds it into the activity. NoDisturbActivity calls
 * builder, the three setters, build and inject once in onCreate.
 */
package cn.dradaria.care.activities.no_disturb;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;

final class NoDisturbComponent {
    public static Builder builder() {
        return new Builder();
    }

    private static final class ComponentImpl implements NoDisturbInjector {
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;
        private Provider<NubiaCareApi> apiProvider;
        /**
         * Self reference handed to each SwitchingProvider so it can reach the modules and the app
         * component.
         */
        private final ComponentImpl component = this;
        private final LifecycleHolder2 activityModule;
        private final NetworkModule networkModule;
        private final AppComponent appComponent;

        private void initialize(LifecycleHolder2 holder, NetworkModule module, AppComponent appComponentArg) {
            // DoubleCheck caches the first value, so every presenter made by one component shares
            // one lifecycle subject and one API service.
            lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 0));
            apiProvider = DoubleCheck.provider(new SwitchingProvider<>(component, 1));
        }

        private NoDisturbActivity injectNoDisturbActivity(NoDisturbActivity activity) {
            // A new presenter is created on every inject call; only its cached dependencies are
            // shared.
            PresenterBinder.bindPresenter(activity, noDisturbPresenter());
            return activity;
        }

        private NoDisturbPresenter noDisturbPresenter() {
            return new NoDisturbPresenter(ActivityModuleFactory.provide(activityModule),
                    LifecycleTransformers.provide(activityModule), lifecycleSubjectProvider.get(), apiProvider.get(),
                    NullChecks.checkProvided(appComponent.userManager()));
        }

        @Override
        public void inject(NoDisturbActivity activity) {
            injectNoDisturbActivity(activity);
        }

        private ComponentImpl(LifecycleHolder2 activityModule, NetworkModule networkModule, AppComponent appComponent) {
            this.activityModule = activityModule;
            this.networkModule = networkModule;
            this.appComponent = appComponent;
            initialize(activityModule, networkModule, appComponent);
        }

        /**
         * Creates the scoped dependencies selected by {@code id}.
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
                int providerId = id;
                // Id 0 yields the lifecycle subject and id 1 the API service built from the
                // network module and the app component's API client. Any other id is an
                // AssertionError, so initialize may use only these two.
                if (providerId != 0) {
                    if (providerId != 1) {
                        throw new AssertionError(id);
                    }
                    return (T) ApiServiceFactory.provide(component.networkModule,
                            NullChecks.checkProvided(component.appComponent.apiClient()));
                }
                return (T) LifecycleProvideFactory.provide(component.networkModule);
            }
        }
    }

    static final class Builder {
        private LifecycleHolder2 activityModule;
        private NetworkModule networkModule;
        private AppComponent appComponent;

        public Builder setActivityModule(LifecycleHolder2 holder) {
            // Setters reject null at once, so a missing value at build time can only mean the
            // setter was never called.
            activityModule = NullChecks.checkNotNull(holder);
            return this;
        }

        public Builder setAppModule(AppComponent component) {
            appComponent = NullChecks.checkNotNull(component);
            return this;
        }

        public Builder setNetworkModule(NetworkModule module) {
            networkModule = NullChecks.checkNotNull(module);
            return this;
        }

        public NoDisturbInjector build() {
            // The activity and network modules fall back to fresh defaults when no setter was
            // called. The app component has no default, and checkSet rejects a build without it.
            if (activityModule == null) {
                activityModule = new LifecycleHolder2();
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            NullChecks.checkSet(appComponent, AppComponent.class);
            return new ComponentImpl(activityModule, networkModule, appComponent);
        }

        private Builder() {}
    }
}
