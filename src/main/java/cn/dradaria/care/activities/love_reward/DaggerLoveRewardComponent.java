/*
 * Builds the dependency graph for LoveRewardActivity and injects a presenter into it. The Builder
 * collects a NetworkModule, a LifecycleHolder2 and the required AppComponent, creating fresh
 * defaults for the first two when they were not set, and hands all three to
 * LoveRewardComponentImpl. That implementation wraps two SwitchingProviders in DoubleCheck, so the
 * lifecycle subject and the ApiService are each created once per component and then reused. Every
 * inject call builds a new LoveRewardPresenter from those two values, the holder's view and
 * lifecycle, and the app's device info source.
 */
package cn.dradaria.care.activities.love_reward;

import cn.dradaria.care.base.mvp.PresenterBinder;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityModuleFactory;
import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleSubjectFactory;
import unnamed.LoveRewardInjector;
import unnamed.LoveRewardPresenter;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class DaggerLoveRewardComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keeps the modules from the Builder; SwitchingProvider reads them lazily through its
     * component reference, so they are only touched when a provider is first asked for a value.
     */
    private static final class LoveRewardComponentImpl implements LoveRewardInjector {
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;
        private Provider<ApiService> apiServiceProvider;
        private final LoveRewardComponentImpl loveRewardComponentImpl = this;
        private final LifecycleHolder2 lifecycleHolder;
        private final NetworkModule networkModule;
        private final AppComponent appComponent;

        private void initialize(NetworkModule networkModule, LifecycleHolder2 lifecycleHolder, AppComponent appComponent) {
            // DoubleCheck keeps the first value produced, so for this component every later get()
            // returns the same lifecycle subject and the same ApiService.
            lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<>(loveRewardComponentImpl, 0));
            apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(loveRewardComponentImpl, 1));
        }

        private LoveRewardActivity injectLoveRewardActivity(LoveRewardActivity activity) {
            // The presenter is built fresh here and handed to PresenterBinder together with the
            // activity; nothing else is written to the activity.
            PresenterBinder.bindPresenter(activity, loveRewardPresenter());
            return activity;
        }

        private LoveRewardPresenter loveRewardPresenter() {
            // Two presenters built by the same component share one lifecycle subject and one
            // ApiService, because both come from the cached providers set up in initialize.
            return new LoveRewardPresenter(ActivityModuleFactory.provideView(lifecycleHolder), LifecycleProvideFactory.provideLifecycle(lifecycleHolder), lifecycleSubjectProvider.get(), apiServiceProvider.get(), NullChecks.requireNonNullComponent(appComponent.getDeviceInfoSource()));
        }

        @Override
        public void inject(LoveRewardActivity activity) {
            injectLoveRewardActivity(activity);
        }

        private LoveRewardComponentImpl(NetworkModule networkModule, LifecycleHolder2 lifecycleHolder, AppComponent appComponent) {
            this.lifecycleHolder = lifecycleHolder;
            this.networkModule = networkModule;
            this.appComponent = appComponent;
            // Called after the three fields are assigned, so the providers created here already
            // see non-empty module references whenever get() runs.
            initialize(networkModule, lifecycleHolder, appComponent);
        }

        // Index 0 builds the lifecycle subject, index 1 the ApiService.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final LoveRewardComponentImpl component;
            private final int id;

            SwitchingProvider(LoveRewardComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                // Only ids 0 and 1 are created in initialize; any other id fails with an
                // AssertionError.
                int currentId = id;
                if (currentId != 0) {
                    if (currentId != 1) {
                        throw new AssertionError(id);
                    }
                    // The client is read from the AppComponent only when the ApiService is first
                    // requested, not when the component is built.
                    return (T) ApiServiceFactory.provideApiService(component.networkModule, NullChecks.requireNonNullComponent(component.appComponent.getClient()));
                }
                return (T) LifecycleSubjectFactory.provideLifecycleSubject(component.networkModule);
            }
        }
    }

    public static final class Builder {
        private NetworkModule networkModule;
        private LifecycleHolder2 lifecycleHolder;
        private AppComponent appComponent;

        public Builder setActivityModule(LifecycleHolder2 lifecycleHolder) {
            this.lifecycleHolder = NullChecks.requireNonNull(lifecycleHolder);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        public Builder setDataModule(NetworkModule networkModule) {
            this.networkModule = NullChecks.requireNonNull(networkModule);
            return this;
        }

        public LoveRewardInjector build() {
            // networkModule and lifecycleHolder fall back to new default instances, while
            // appComponent has no default and is passed to requireBuilderRequirement before the
            // component is built.
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (lifecycleHolder == null) {
                lifecycleHolder = new LifecycleHolder2();
            }
            NullChecks.requireBuilderRequirement(appComponent, AppComponent.class);
            return new LoveRewardComponentImpl(networkModule, lifecycleHolder, appComponent);
        }

        private Builder() {}
    }
}
