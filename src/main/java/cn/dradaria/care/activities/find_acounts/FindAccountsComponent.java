/*
 * Hand-wired dependency graph that builds a FindAccountsPresenter for FindAccountsActivity.
 * Builder collects the modules, filling in defaults for the activity and network modules but
 * requiring an AppComponent, and build() returns a ComponentImpl typed as FindAccountsListener.
 * Each inject call constructs a new presenter from the activity module plus a lifecycle subject
 * that is created once per component and then reused, and hands the presenter to PresenterBinder.
 */
package cn.dradaria.care.activities.find_acounts;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityLifecycleFactory;
import unnamed.ActivityViewFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.FindAccountsListener;
import unnamed.FindAccountsPresenter;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class FindAccountsComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The componentImpl self-reference lets SwitchingProvider read networkModule only when a value
     * is first requested.
     */
    private static final class ComponentImpl implements FindAccountsListener {
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;
        private final ComponentImpl componentImpl = this;
        private final LifecycleHolder2 activityModule;
        private final NetworkModule networkModule;

        /**
         * Not cached: each call builds a new presenter, taking view and lifecycle from
         * activityModule and the shared lifecycle subject from lifecycleProvider.
         */
        private FindAccountsPresenter findAccountsPresenter() {
            return new FindAccountsPresenter(ActivityViewFactory.provide(activityModule),
                    ActivityLifecycleFactory.provide(activityModule), lifecycleProvider.get());
        }

        /**
         * Only provider id 0 exists here; wrapping it in DoubleCheck makes the first get() create
         * the subject and later calls return that same instance.
         */
        private void initialize(LifecycleHolder2 activityModule, NetworkModule networkModule, AppComponent appComponent) {
            lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
        }

        private FindAccountsActivity injectFindAccountsActivity(FindAccountsActivity activity) {
            PresenterBinder.bindPresenter(activity, findAccountsPresenter());
            return activity;
        }

        @Override
        public void inject(FindAccountsActivity activity) {
            injectFindAccountsActivity(activity);
        }

        private ComponentImpl(LifecycleHolder2 activityModule, NetworkModule networkModule, AppComponent appComponent) {
            this.activityModule = activityModule;
            this.networkModule = networkModule;
            // Fields are assigned before initialize, so they are already set whenever a provider
            // created there is asked for a value.
            initialize(activityModule, networkModule, appComponent);
        }

        // Creates the binding selected by id
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final ComponentImpl componentImpl;
            private final int id;

            SwitchingProvider(ComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Only id 0 is defined for this component; any other id fails with AssertionError.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The unchecked cast relies on id 0 being paired with the
                // LifecycleSubject2<ActivityEvent> provider field.
                return (T) LifecycleProvideFactory.provide(componentImpl.networkModule);
            }
        }
    }

    public static final class Builder {
        private LifecycleHolder2 activityModule;
        private NetworkModule networkModule;
        private AppComponent appComponent;

        /**
         * Each setter passes its argument through NullChecks.checkNotNull and returns this for
         * chaining, so calls can come in any order.
         */
        public Builder setActivityModule(LifecycleHolder2 module) {
            activityModule = NullChecks.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent component) {
            appComponent = NullChecks.checkNotNull(component);
            return this;
        }

        public Builder setNetworkModule(NetworkModule module) {
            networkModule = NullChecks.checkNotNull(module);
            return this;
        }

        /**
         * Missing activity and network modules are replaced with new default instances, while
         * appComponent has no default and is handed to checkBuilderRequirement before
         * ComponentImpl is created.
         */
        public FindAccountsListener build() {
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
