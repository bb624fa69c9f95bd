/*
 * Builds the dependencies for the voice reminder screen and hands a ready presenter to the
 * activity. The Builder collects a network module, a lifecycle holder and an app component,
 * filling in defaults for the first two. The resulting injector's inject call constructs a new
 * VoiceRemindPresenter and binds it to the activity. The lifecycle subject and api service come
 * from SwitchingProvider instances wrapped in DoubleCheck, so each is created on first use and
 * then reused for the rest of this component's life. Device info and the data cache are read from
 * the app component on every presenter creation.
 */
package cn.dradaria.care.activities.voice_remind;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import cn.dradaria.care.base.mvp.PresenterBinder;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.LifecycleHolder2;
import unnamed.ActivityModuleFactory;
import unnamed.LifecycleTransformers;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import unnamed.VoiceRemindInjector;
import unnamed.VoiceRemindPresenter;

public final class DaggerVoiceRemindComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the three inputs given at build time. The two providers are assigned in initialize,
     * which the constructor runs before any inject call can reach createPresenter.
     */
    private static final class VoiceRemindComponentImpl implements VoiceRemindInjector {
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;
        private Provider<ApiService> apiServiceProvider;
        /**
         * Passed to each SwitchingProvider so that, when get() runs, it can read networkModule and
         * appComponent from this instance.
         */
        private final VoiceRemindComponentImpl componentImpl = this;
        private final LifecycleHolder2 lifecycleHolder;
        private final NetworkModule networkModule;
        private final AppComponent appComponent;

        private void initialize(NetworkModule networkModuleParam, LifecycleHolder2 lifecycleHolderParam, AppComponent appComponentParam) {
            // DoubleCheck caches the first value produced, so repeated presenter creations within
            // one component share the same lifecycle subject and api service.
            lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
            apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
        }

        private VoiceRemindActivity injectVoiceRemindActivity(VoiceRemindActivity activity) {
            // A fresh presenter is built on every inject call; only the two provider-backed
            // arguments are shared between calls.
            PresenterBinder.bindPresenter(activity, createPresenter());
            return activity;
        }

        /**
         * Argument order must match the VoiceRemindPresenter constructor. The activity and the
         * lifecycle transformer both come from the same lifecycle holder. Device info and the data
         * cache are rejected if the app component returns null.
         */
        private VoiceRemindPresenter createPresenter() {
            return new VoiceRemindPresenter(ActivityModuleFactory.provideActivity(lifecycleHolder),
                    LifecycleTransformers.provide(lifecycleHolder), lifecycleSubjectProvider.get(),
                    NullChecks.checkNotNullFromComponent(appComponent.deviceInfoSource()), apiServiceProvider.get(),
                    NullChecks.checkNotNullFromComponent(appComponent.dataCache()));
        }

        @Override
        public void inject(VoiceRemindActivity activity) {
            injectVoiceRemindActivity(activity);
        }

        private VoiceRemindComponentImpl(NetworkModule networkModule, LifecycleHolder2 lifecycleHolder, AppComponent appComponent) {
            this.lifecycleHolder = lifecycleHolder;
            this.networkModule = networkModule;
            this.appComponent = appComponent;
            // Runs after the fields are assigned. The providers only read those fields when get()
            // is first called, not here.
            initialize(networkModule, lifecycleHolder, appComponent);
        }

        // Creates the dependency selected by id: 0 = lifecycle subject, 1 = api service.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final VoiceRemindComponentImpl componentImpl;
            private final int id;

            SwitchingProvider(VoiceRemindComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                int currentId = id;
                // Only ids 0 and 1 are created in initialize; any other id reaches the
                // AssertionError.
                if (currentId != 0) {
                    if (currentId != 1) {
                        throw new AssertionError(id);
                    }
                    // The api service is built from the network module plus the app component's
                    // network client, which must not be null.
                    return (T) ApiServiceFactory.provideApiService(componentImpl.networkModule,
                            NullChecks.checkNotNullFromComponent(componentImpl.appComponent.networkClient()));
                }
                return (T) LifecycleProvideFactory.provideLifecycle(componentImpl.networkModule);
            }
        }
    }

    /**
     * Each setter rejects a null argument immediately, so a missing value can only come from never
     * calling the setter.
     */
    public static final class Builder {
        private NetworkModule networkModule;
        private LifecycleHolder2 lifecycleHolder;
        private AppComponent appComponent;

        public Builder activityModule(LifecycleHolder2 holder) {
            lifecycleHolder = NullChecks.checkNotNull(holder);
            return this;
        }

        public Builder applicationComponent(AppComponent component) {
            appComponent = NullChecks.checkNotNull(component);
            return this;
        }

        public Builder appModule(NetworkModule module) {
            networkModule = NullChecks.checkNotNull(module);
            return this;
        }

        /**
         * Example: calling only applicationComponent(c) yields a component with a new
         * NetworkModule and a new LifecycleHolder2. The app component has no default and is passed
         * to checkBuilderRequirement before the component is constructed.
         */
        public VoiceRemindInjector build() {
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (lifecycleHolder == null) {
                lifecycleHolder = new LifecycleHolder2();
            }
            NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
            return new VoiceRemindComponentImpl(networkModule, lifecycleHolder, appComponent);
        }

        private Builder() {}
    }
}
