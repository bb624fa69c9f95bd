/*
 * Builds the dependency graph for LocationModeActivity. Builder takes an AppComponent, which is
 * required, plus a NetworkModule and a LifecycleHolder2 activity module, both defaulted when
 * absent. build() creates LocationModeComponentImpl, whose inject binds a newly built
 * ConfigPresenter to the activity and then fills its database and user-manager fields through
 * LocationModeFieldInjector. The presenter is assembled from values derived from the activity
 * module, a lifecycle subject and an api service that DoubleCheck caches per component instance,
 * plus the user manager and database read from the AppComponent.
 */
package cn.dradaria.care.activities.locationmode;

import cn.dradaria.care.base.mvp.PresenterBinder;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityModuleFactory;
import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.ConfigPresenter;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

final class DaggerLocationModeComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class LocationModeComponentImpl implements LocationModeInjector {
    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;
    private Provider<ApiService> apiServiceProvider;
    private final LocationModeComponentImpl componentImpl = this;
    private final LifecycleHolder2 activityModule;
    private final NetworkModule networkModule;
    private final AppComponent appComponent;

    private void initialize(NetworkModule networkModule, LifecycleHolder2 activityModule,
        AppComponent appComponent) {
      // Each provider runs its SwitchingProvider case only on its first get(); the ids 0 and 1
      // must match the cases in SwitchingProvider.get.
      lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
      apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
    }

    private LocationModeActivity injectLocationModeActivity(LocationModeActivity activity) {
      // The presenter is bound before the fields are filled. Each inject call creates a new
      // ConfigPresenter, while its lifecycle subject and api service are shared across calls on
      // the same component.
      PresenterBinder.bindPresenter(activity, configPresenter());
      LocationModeFieldInjector.injectDatabase(activity,
          NullChecks.checkNotNullFromComponent(appComponent.getDatabase()));
      LocationModeFieldInjector.injectUserInfo(activity,
          NullChecks.checkNotNullFromComponent(appComponent.getUserManager()));
      return activity;
    }

    /**
     * Runs once per inject: the two activity-module values are derived fresh on each call, while
     * the lifecycle subject and api service come from the cached providers.
     */
    private ConfigPresenter configPresenter() {
      return new ConfigPresenter(
          ActivityModuleFactory.provide(activityModule),
          LifecycleTransformers.provide(activityModule),
          lifecycleProvider.get(),
          apiServiceProvider.get(),
          NullChecks.checkNotNullFromComponent(appComponent.getUserManager()),
          NullChecks.checkNotNullFromComponent(appComponent.getDatabase()));
    }

    @Override public void inject(LocationModeActivity activity) {
      injectLocationModeActivity(activity);
    }

    private LocationModeComponentImpl(NetworkModule networkModule, LifecycleHolder2 activityModule,
        AppComponent appComponent) {
      this.activityModule = activityModule;
      this.networkModule = networkModule;
      this.appComponent = appComponent;
      // initialize runs after the three fields are assigned, because the providers read
      // networkModule and appComponent from this instance.
      initialize(networkModule, activityModule, appComponent);
    }

    // Creates the dependency selected by id: 0 for the lifecycle subject, 1 for the api service.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final LocationModeComponentImpl componentImpl;
      private final int id;

      SwitchingProvider(LocationModeComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override public T get() {
        switch (id) {
          case 0:
            return (T) LifecycleProvideFactory.provideLifecycleSubject(componentImpl.networkModule);
          case 1:
            return (T) ApiServiceFactory.provideApiService(componentImpl.networkModule,
                NullChecks.checkNotNullFromComponent(componentImpl.appComponent.getApiClient()));
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  static final class Builder {
    private NetworkModule networkModule;
    private LifecycleHolder2 activityModule;
    private AppComponent appComponent;

    public Builder setActivityModule(LifecycleHolder2 activityModule) {
      this.activityModule = NullChecks.checkNotNull(activityModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.checkNotNull(appComponent);
      return this;
    }

    public Builder setAppModule(NetworkModule networkModule) {
      this.networkModule = NullChecks.checkNotNull(networkModule);
      return this;
    }

    public LocationModeInjector build() {
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      if (activityModule == null) {
        // The default LifecycleHolder2 is built with no arguments; LocationModeActivity passes its
        // own holder built from itself.
        activityModule = new LifecycleHolder2();
      }
      // appComponent has no default, so build() fails when setAppComponent was not called.
      NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LocationModeComponentImpl(networkModule, activityModule, appComponent);
    }

    private Builder() {
    }
  }
}
