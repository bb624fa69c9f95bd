/*
 * Wires EditChildrenInfoActivity to its presenter and shared services in the form of a Dagger
 * component. The Builder takes a LifecycleHolder2, a NetworkModule and the AppComponent. build()
 * substitutes new instances for the first two if they were not given, but requires the
 * AppComponent. ComponentImpl lazily creates a lifecycle subject and an ApiService through
 * DoubleCheck-wrapped SwitchingProviders, and setActivity builds a presenter and assigns it, along
 * with the app-wide services, to the activity.
 */
package cn.dradaria.care.activities.edit_children_info;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.ApiServiceFactory;
import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.EditChildrenInfoCallback;
import unnamed.EditChildrenInfoPresenter;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;

public final class EditChildrenInfoComponent {

    /**
     * Each Builder setter rejects null through NullChecks; to get a default, leave the setter
     * uncalled instead of passing null.
     */
    public static Builder builder() {
        return new Builder();
    }


    public static final class Builder {

        private LifecycleHolder2 activityModule;

        private NetworkModule dataModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder activityModule(LifecycleHolder2 activityModule) {
            this.activityModule = NullChecks.requireNonNull(activityModule);
            return this;
        }

        public Builder dataModule(NetworkModule service) {
            this.dataModule = NullChecks.requireNonNull(service);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        /**
         * Only appComponent is mandatory; it is checked with NullChecks.requireSet after the two
         * defaults are filled in.
         */
        public EditChildrenInfoCallback build() {
            if (activityModule == null) {
                this.activityModule = new LifecycleHolder2();
            }
            if (dataModule == null) {
                this.dataModule = new NetworkModule();
            }
            NullChecks.requireSet(appComponent, AppComponent.class);
            return new ComponentImpl(activityModule, dataModule, appComponent);
        }
   }


    private static final class ComponentImpl implements EditChildrenInfoCallback {

        /**
         * A self-reference handed to each SwitchingProvider so that it can read this component's
         * modules.
         */
        private final ComponentImpl componentImpl = this;

        private Provider<LifecycleSubject2<ActivityEvent>> activityLifecycleProvider;

        private Provider<ApiService> dataProvider;

        private final NetworkModule serviceModule;

        private final AppComponent appComponent;

        private final LifecycleHolder2 activityModule;

        private void initialize(final LifecycleHolder2 activityModule, final NetworkModule serviceModule,
          final AppComponent appComponent) {
            // DoubleCheck memoizes each provider, so within one component the lifecycle subject
            // and the ApiService are each created on the first get() and reused afterwards.
            this.activityLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(componentImpl, 0));
            this.dataProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(componentImpl, 1));
        }

        /**
         * Builds a new presenter on each call. The lifecycle subject and ApiService come from the
         * shared providers; picasso, userManager and database come from appComponent.
         */
        private EditChildrenInfoPresenter createPresenter() {
            return new EditChildrenInfoPresenter(ActivityModuleFactory.provide(activityModule), LifecycleTransformers.bindLifecycle(activityModule), activityLifecycleProvider.get(), NullChecks.requireNonNullComponent(appComponent.picasso()), dataProvider.get(), NullChecks.requireNonNullComponent(appComponent.userManager()), NullChecks.requireNonNullComponent(appComponent.database()));
        }

        /**
         * Binds the presenter first, then writes dataHolder, database and picasso directly into
         * the activity's fields via EditChildrenInfoInjector.
         */
        private EditChildrenInfoActivity injectActivity(EditChildrenInfoActivity instance) {
            PresenterBinder.bindPresenter(instance, createPresenter());
            EditChildrenInfoInjector.setDataHolder(instance, NullChecks.requireNonNullComponent(appComponent.userManager()));
            EditChildrenInfoInjector.setDatabase(instance, NullChecks.requireNonNullComponent(appComponent.database()));
            EditChildrenInfoInjector.setPicasso(instance, NullChecks.requireNonNullComponent(appComponent.picasso()));
            return instance;
        }

        private ComponentImpl(final LifecycleHolder2 activityModuleParam,
          final NetworkModule serviceModuleParam, final AppComponent appComponentParam) {

            this.activityModule = activityModuleParam;
            this.serviceModule = serviceModuleParam;
            this.appComponent = appComponentParam;
            initialize(activityModuleParam, serviceModuleParam, appComponentParam);
        }

        @Override
        public void setActivity(EditChildrenInfoActivity activity) {
            injectActivity(activity);
        }

        private static final class SwitchingProvider<T> implements Provider<T> {

            private final ComponentImpl componentImpl;

            private final int id;

            SwitchingProvider(final ComponentImpl componentImplParam, final int idParam) {

                componentImpl = componentImplParam;
                id = idParam;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {

                // id selects the binding. 0 builds the lifecycle subject from serviceModule, and 1
                // builds the ApiService from serviceModule and the app's API client. Any other id
                // throws AssertionError.
                switch (id) {
                    case 0: // LifecycleSubject2<ActivityEvent>
                
                        return (T) LifecycleProvideFactory.provideSubject(componentImpl.serviceModule);
                    case 1: // ApiService
                
                        return (T) ApiServiceFactory.provideApiService(componentImpl.serviceModule, NullChecks.requireNonNullComponent(componentImpl.appComponent.apiClient()));
                    default:
                        throw new AssertionError(id);
                }
            }

        }

    }

}
