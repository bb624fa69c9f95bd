/*
 * Wires the dependencies of AddNormalContactActivity. Builder gathers a NetworkModule, a
 * LifecycleHolder2 and the AppComponent, defaulting the first two, and build creates
 * AddWatchContactComponentImpl. That component caches one API and one lifecycle subject behind
 * SwitchingProvider. injectActivity writes them, the user manager and a lifecycle provider into
 * the activity through AddNormalContactInjector.
 */
package cn.dradaria.care.activities.add_watch_contact;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.AddWatchContactSubcomponent;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class AddWatchContactComponent {

    public static Builder builder() {
        return new Builder();
    }


    private static final class AddWatchContactComponentImpl implements AddWatchContactSubcomponent {
        private Provider<NubiaCareApi> apiProvider;
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;
        private final AddWatchContactComponentImpl componentImpl = this;
        private final NetworkModule networkModule;
        private final AppComponent appComponent;
        private final LifecycleHolder2 activityModule;

        /**
         * DoubleCheck.provider makes each SwitchingProvider run once per component instance. Here
         * id 0 is the API and id 1 the lifecycle subject, the reverse of the voice reminder
         * component, so check ids against this class's own get().
         */
        private void initialize(NetworkModule networkModule, LifecycleHolder2 activityModule,
                                AppComponent appComponent) {
            apiProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
            lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
        }

        /**
         * The API and lifecycle subject are shared cached values, while the lifecycle provider is
         * built anew from activityModule on each injection.
         */
        private AddNormalContactActivity injectAddNormalContactActivity(AddNormalContactActivity activity) {
            AddNormalContactInjector.setContactApi(activity, apiProvider.get());
            AddNormalContactInjector.setLifecycleSubject(activity, lifecycleSubjectProvider.get());
            // The user manager comes from AppComponent and passes through
            // NullChecks.checkNotNullFromComponent before it is stored.
            AddNormalContactInjector.setUserInfo(activity,
                    NullChecks.checkNotNullFromComponent(appComponent.getUserManager()));
            AddNormalContactInjector.setLifecycleProvider(activity, LifecycleTransformers.bindLifecycle(activityModule));
            return activity;
        }

        @Override
        public void injectActivity(AddNormalContactActivity activity) {
            injectAddNormalContactActivity(activity);
        }

        /**
         * The fields are assigned here so that SwitchingProvider can read them through
         * componentImpl when a provider is first used.
         */
        private AddWatchContactComponentImpl(NetworkModule networkModule, LifecycleHolder2 activityModule,
                                             AppComponent appComponent) {
            this.networkModule = networkModule;
            this.appComponent = appComponent;
            this.activityModule = activityModule;
            initialize(networkModule, activityModule, appComponent);
        }


        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AddWatchContactComponentImpl componentImpl;
            private final int id;

            SwitchingProvider(AddWatchContactComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            /**
             * Id 1 builds the lifecycle subject with LifecycleTransformers and id 0 builds the API
             * from the app's HTTP client. Any other id throws AssertionError. Each unchecked cast
             * relies on that pairing.
             */
            @Override
            public T get() {
                int id = this.id;
                if (id != 0) {
                    if (id != 1) {
                        throw new AssertionError(this.id);
                    }
                    return (T) LifecycleTransformers.provideLifecycleSubject(componentImpl.networkModule);
                }
                return (T) ApiServiceFactory.provideApi(componentImpl.networkModule,
                        NullChecks.checkNotNullFromComponent(componentImpl.appComponent.getHttpClient()));
            }
        }
    }


    public static final class Builder {
        private NetworkModule networkModule;
        private LifecycleHolder2 activityModule;
        private AppComponent appComponent;

        public Builder activityModule(LifecycleHolder2 activityModule) {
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
         * A missing networkModule or activityModule is replaced with a fresh instance.
         * AppComponent must have been set and goes through checkBuilderRequirement. The setters
         * pass each argument through NullChecks.checkNotNull.
         */
        public AddWatchContactSubcomponent build() {
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (activityModule == null) {
                activityModule = new LifecycleHolder2();
            }
            NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
            return new AddWatchContactComponentImpl(networkModule, activityModule, appComponent);
        }

        private Builder() {}
    }
}
