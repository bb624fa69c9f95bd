/*
 * Assembles an InvitedCodePresenter for InvitedCodeActivity and hands it over on inject.
 * ComponentBuilder takes an AppComponent, which is required, plus a LifecycleHolder2 and a
 * NetworkModule, which get defaults when unset. ComponentImpl keeps DoubleCheck-cached providers
 * for the lifecycle subject, the ApiService and the PreferenceStore, one shared instance each per
 * component. Each inject builds a new presenter from the holder's view and lifecycle subject, the
 * cached objects, and the user manager and database from the AppComponent.
 */
package cn.dradaria.care.activities.invitation;

import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.ActivityModuleLifecycleFactory;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.InvitedCodeComponent;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ApiService;
import unnamed.NullChecks;
import unnamed.PreferenceStore;
import unnamed.PreferencesHelperFactory;
import dagger.internal.DoubleCheck;

/**
 * Builds the dependency graph for {@link InvitedCodeActivity}.
 */
public final class InvitationComponent {

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    private static final class ComponentImpl implements InvitedCodeComponent {
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;
        private Provider<ApiService> apiServiceProvider;
        private Provider<PreferenceStore> preferencesProvider;
        private final ComponentImpl componentImpl = this;
        private final LifecycleHolder2 activityModule;
        private final NetworkModule networkModule;
        private final AppComponent appComponent;

        private void initialize(NetworkModule module, LifecycleHolder2 holder, AppComponent component) {
            // These ids must match SwitchingProvider.get: 0 is the lifecycle subject, 1 the
            // ApiService and 2 the PreferenceStore. This order differs from InputPhoneComponent,
            // where 0 is the ApiService.
            lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
            apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
            preferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 2));
        }

        private InvitedCodeActivity injectInvitedCodeActivity(InvitedCodeActivity activity) {
            // A new presenter is created on each call. Only the three provided objects are shared
            // between injections from one component.
            PresenterBinder.bindPresenter(activity, createPresenter());
            return activity;
        }

        private InvitedCodePresenter createPresenter() {
            // The holder supplies both the view and the lifecycle subject. InvitedCodeActivity
            // builds its holder with itself as both arguments.
            return new InvitedCodePresenter(ActivityModuleFactory.provide(activityModule),
                    ActivityModuleLifecycleFactory.provide(activityModule), lifecycleProvider.get(),
                    NullChecks.checkNotNullFromComponent(appComponent.userManager()),
                    NullChecks.checkNotNullFromComponent(appComponent.database()), apiServiceProvider.get(),
                    preferencesProvider.get());
        }

        @Override
        public void inject(InvitedCodeActivity activity) {
            injectInvitedCodeActivity(activity);
        }

        private ComponentImpl(NetworkModule networkModule, LifecycleHolder2 activityModule, AppComponent appComponent) {
            this.activityModule = activityModule;
            this.networkModule = networkModule;
            this.appComponent = appComponent;
            initialize(networkModule, activityModule, appComponent);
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
                int selected = id;
                // Any id other than 0, 1 or 2 fails with an AssertionError carrying the id.
                if (selected != 0) {
                    if (selected != 1) {
                        if (selected != 2) {
                            throw new AssertionError(id);
                        }
                        return (T) PreferencesHelperFactory.provide(component.networkModule);
                    }
                    return (T) ApiServiceFactory.provide(component.networkModule,
                            NullChecks.checkNotNullFromComponent(component.appComponent.apiClient()));
                }
                return (T) LifecycleProvideFactory.provide(component.networkModule);
            }
        }
    }

    public static final class ComponentBuilder {
        private NetworkModule module;
        private LifecycleHolder2 activityModule;
        private AppComponent appComponent;

        public ComponentBuilder activityModule(LifecycleHolder2 holder) {
            activityModule = NullChecks.checkNotNull(holder);
            return this;
        }

        public ComponentBuilder appComponent(AppComponent component) {
            appComponent = NullChecks.checkNotNull(component);
            return this;
        }

        public ComponentBuilder module(NetworkModule networkModule) {
            module = NullChecks.checkNotNull(networkModule);
            return this;
        }

        public InvitedCodeComponent build() {
            if (module == null) {
                module = new NetworkModule();
            }
            // When no holder was given, a default LifecycleHolder2 is made, and the presenter gets
            // whatever view and lifecycle subject that holder yields.
            if (activityModule == null) {
                activityModule = new LifecycleHolder2();
            }
            // appComponent is the only input without a default; build fails when it is unset.
            NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ComponentImpl(module, activityModule, appComponent);
        }

        private ComponentBuilder() {
        }
    }
}
