/*
 * Wires the dependencies of AddVoiceRemindActivity. Builder collects a NetworkModule, a
 * LifecycleHolder2 and the app-wide AppComponent, filling in the first two when they are missing,
 * and build passes them to AddVoiceRemindComponentImpl. That component keeps one cached lifecycle
 * subject and one cached API, both produced lazily by SwitchingProvider. injectActivity builds a
 * new ClockSettingPresenter from these, the user manager and the database, and binds it to the
 * activity.
 */
package cn.dradaria.care.activities.add_voice_remind;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityModuleFactory;
import unnamed.AddVoiceRemindSubcomponent;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.ClockSettingPresenter;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;

import cn.dradaria.care.base.mvp.PresenterBinder;

public final class AddVoiceRemindComponent {

    public static Builder builder() {
        return new Builder();
    }


    private static final class AddVoiceRemindComponentImpl implements AddVoiceRemindSubcomponent {
        private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;
        private Provider<NubiaCareApi> apiProvider;
        /**
         * SwitchingProvider instances get this reference so they can reach the modules and
         * AppComponent when get() is first called.
         */
        private final AddVoiceRemindComponentImpl componentImpl = this;
        private final LifecycleHolder2 activityModule;
        private final NetworkModule networkModule;
        private final AppComponent appComponent;

        /**
         * Returns a new presenter on each call; only the two providers behind it are cached.
         */
        private ClockSettingPresenter clockSettingPresenter() {
            return new ClockSettingPresenter(ActivityModuleFactory.provide(activityModule),
                    LifecycleTransformers.provide(activityModule), lifecycleSubjectProvider.get(),
                    NullChecks.checkNotNullFromComponent(appComponent.getUserManager()),
                    NullChecks.checkNotNullFromComponent(appComponent.getDatabase()), apiProvider.get());
        }

        /**
         * Reads the fields, not its parameters, so the constructor assigns the fields before
         * calling it. DoubleCheck.provider caches the first value of each SwitchingProvider, so
         * each component instance creates at most one lifecycle subject and one API. The ids 0 and
         * 1 must match the branches in SwitchingProvider.get.
         */
        private void initialize(NetworkModule networkModule, LifecycleHolder2 activityModule,
                                AppComponent appComponent) {
            lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
            apiProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
        }

        private AddVoiceRemindActivity injectAddVoiceRemindActivity(AddVoiceRemindActivity activity) {
            PresenterBinder.bindPresenter(activity, clockSettingPresenter());
            return activity;
        }

        @Override
        public void injectActivity(AddVoiceRemindActivity activity) {
            injectAddVoiceRemindActivity(activity);
        }

        private AddVoiceRemindComponentImpl(NetworkModule networkModule, LifecycleHolder2 activityModule,
                                            AppComponent appComponent) {
            this.activityModule = activityModule;
            this.networkModule = networkModule;
            this.appComponent = appComponent;
            initialize(networkModule, activityModule, appComponent);
        }


        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AddVoiceRemindComponentImpl componentImpl;
            private final int id;

            SwitchingProvider(AddVoiceRemindComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            /**
             * Chooses what to build by id: 0 builds the lifecycle subject and 1 builds the API
             * from the app's HTTP client. Any other id throws AssertionError. The unchecked casts
             * are right only while each id stays paired with the provider field of the matching
             * type.
             */
            @Override
            public T get() {
                int id = this.id;
                if (id != 0) {
                    if (id != 1) {
                        throw new AssertionError(this.id);
                    }
                    return (T) ApiServiceFactory.provideApi(componentImpl.networkModule,
                            NullChecks.checkNotNullFromComponent(componentImpl.appComponent.getHttpClient()));
                }
                return (T) LifecycleProvideFactory.provideLifecycleSubject(componentImpl.networkModule);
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
         * networkModule and activityModule fall back to fresh instances, the latter from
         * LifecycleHolder2's no-argument constructor. AppComponent has no default and goes through
         * checkBuilderRequirement. Each setter also passes its argument through
         * NullChecks.checkNotNull.
         */
        public AddVoiceRemindSubcomponent build() {
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (activityModule == null) {
                activityModule = new LifecycleHolder2();
            }
            NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
            return new AddVoiceRemindComponentImpl(networkModule, activityModule, appComponent);
        }

        /**
         * Private, so instances come only from builder().
         */
        private Builder() {}
    }
}
