/*
 * Connects EditNoDisturbActivity to a new EditNoDisturbPresenter in Dagger's component style.
 * Builder collects the activity module, network module and app component, fills in defaults for
 * the first two, and returns a ComponentImpl as an Injector. ComponentImpl keeps the lifecycle
 * subject and the API service behind DoubleCheck providers, so each is created once per component
 * and then shared. inject builds a fresh presenter and binds it to the activity.
 */
package cn.dradaria.care.activities.edit_no_disturb;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleSubjectFactory;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;

final class EditNoDisturbComponent {
    public static Builder builder() {
        return new Builder();
    }

    private static final class ComponentImpl implements Injector {
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;
        private Provider<NubiaCareApi> apiProvider;
        /**
         * Assigned before the constructor body runs, so it is already set when initialize passes
         * it to the SwitchingProviders.
         */
        private final ComponentImpl componentImpl = this;
        private final LifecycleHolder2 activityModule;
        private final NetworkModule networkModule;
        private final AppComponent appComponent;

        /**
         * The view and the lifecycle transformer come from activityModule on each call. The
         * lifecycle subject and the API come from the cached providers. Device info comes from
         * appComponent and must not be null.
         */
        private EditNoDisturbPresenter editNoDisturbPresenter() {
            return new EditNoDisturbPresenter(ActivityModuleFactory.provide(activityModule),
                    LifecycleSubjectFactory.provide(activityModule), lifecycleSubjectProvider.get(), apiProvider.get(),
                    NullChecks.checkNotNullFromComponent(appComponent.deviceInfoSource()));
        }

        private void initialize(LifecycleHolder2 activityModuleParam, NetworkModule networkModuleParam,
                AppComponent appComponentParam) {
            // DoubleCheck memoizes: the first get on each provider calls SwitchingProvider.get,
            // and later calls return that same instance.
            lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
            apiProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
        }

        /**
         * Each inject call creates a new presenter, and bindPresenter hands it to the activity.
         */
        private EditNoDisturbActivity injectEditNoDisturbActivity(EditNoDisturbActivity activity) {
            PresenterBinder.bindPresenter(activity, editNoDisturbPresenter());
            return activity;
        }

        @Override
        public void inject(EditNoDisturbActivity activity) {
            injectEditNoDisturbActivity(activity);
        }

        /**
         * The fields are stored before initialize runs, so the providers can read networkModule
         * and appComponent when first asked.
         */
        private ComponentImpl(LifecycleHolder2 activityModule, NetworkModule networkModule, AppComponent appComponent) {
            this.activityModule = activityModule;
            this.networkModule = networkModule;
            this.appComponent = appComponent;
            initialize(activityModule, networkModule, appComponent);
        }

        // Creates the instance selected by id: 0 the lifecycle subject, 1 the API service.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final ComponentImpl component;
            private final int id;

            SwitchingProvider(ComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            @Override
            public T get() {
                // The cast to T is unchecked and holds only because each provider field is created
                // with the id that matches its type; any id other than 0 or 1 throws
                // AssertionError.
                int currentId = id;
                if (currentId != 0) {
                    if (currentId != 1) {
                        throw new AssertionError(id);
                    }
                    return (T) ApiServiceFactory.provide(component.networkModule,
                            NullChecks.checkNotNullFromComponent(component.appComponent.apiClient()));
                }
                return (T) LifecycleProvideFactory.provide(component.networkModule);
            }
        }
    }

    static final class Builder {
        private LifecycleHolder2 activityModule;
        private NetworkModule networkModule;
        private AppComponent appComponent;

        public Builder activityModule(LifecycleHolder2 activityModule) {
            // Each setter rejects null immediately, so a missing value fails at the call site
            // rather than in build.
            this.activityModule = NullChecks.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.checkNotNull(appComponent);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = NullChecks.checkNotNull(networkModule);
            return this;
        }

        /**
         * activityModule and networkModule fall back to new default instances when unset.
         * appComponent has no default, so checkBuilderRequirement fails if it was never supplied.
         */
        public Injector build() {
            if (activityModule == null) {
                activityModule = new LifecycleHolder2();
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ComponentImpl(activityModule, networkModule, appComponent);
        }

        private Builder() {}
    }
}
