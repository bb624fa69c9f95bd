/*
 * Builds the dependency graph for the scheduled power-on and power-off screen and binds a
 * ShutPresenter to TimeShutDownActivity. The Builder gathers a network module, an activity
 * lifecycle holder and the app-wide AppComponent, and build() returns a TimeShutDownCallback.
 * bindActivity only binds the presenter and injects no other fields. The lifecycle subject and the
 * API client for the presenter come from SwitchingProvider instances wrapped in Dagger's
 * DoubleCheck, so each is built on first request and then reused by this component.
 */
package cn.dradaria.care.activities.timing_shutdown;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.NubiaCareApi;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.ShutPresenter;
import unnamed.TimeShutDownCallback;

public final class TimeShutDownComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private LifecycleHolder2 activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public TimeShutDownComponent.Builder activityModule(LifecycleHolder2 activityModule) {
      // Null arguments are rejected at once; an unset module is only possible by skipping the
      // setter.
      this.activityModule = NullChecks.requireNonNull(activityModule);
      return this;
    }

    public TimeShutDownComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    public TimeShutDownComponent.Builder networkModule(NetworkModule networkModule) {
      this.networkModule = NullChecks.requireNonNull(networkModule);
      return this;
    }

    /**
     * Unset network and activity modules get defaults, but requireSet fails when no AppComponent
     * was given, so callers must always supply one.
     */
    public TimeShutDownCallback build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (activityModule == null) {
        this.activityModule = new LifecycleHolder2();
      }
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new TimeShutDownComponent.TimeShutDownComponentImpl(networkModule, activityModule, appComponent);
    }
  }

  private static final class TimeShutDownComponentImpl implements TimeShutDownCallback {
    /**
     * Held by each SwitchingProvider so that get() can reach networkModule and appComponent.
     */
    private final TimeShutDownComponent.TimeShutDownComponentImpl self = this;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;

    private Provider<NubiaCareApi> apiProvider;

    private final NetworkModule networkModule;

    private final LifecycleHolder2 activityModule;

    private final AppComponent appComponent;

    private TimeShutDownComponentImpl(NetworkModule networkModule, LifecycleHolder2 activityModule,
        AppComponent appComponentParam) {
      this.activityModule = activityModule;
      this.networkModule = networkModule;
      this.appComponent = appComponentParam;

      // initialize runs after the final fields are assigned, so no provider can read them before
      // they are set.
      initialize(networkModule, activityModule, appComponentParam);

    }

    @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModule, final LifecycleHolder2 activityModule,
        final AppComponent appComponentParam) {
      // DoubleCheck calls the inner provider only once and returns the cached value afterwards;
      // ids 0 and 1 pick the branch in SwitchingProvider.get.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 0));
      this.apiProvider = DoubleCheck.provider(new SwitchingProvider<NubiaCareApi>(self, 1));
    }

    @Override
    public void bindActivity(TimeShutDownActivity activity) {
      bindActivity21(activity);
    }

    private TimeShutDownActivity bindActivity21(TimeShutDownActivity instance) {
      // Only the presenter is bound; the activity gets no field injection from this component.
      PresenterBinder.bindPresenter(instance, providePresenter());
      return instance;
    }

    private ShutPresenter providePresenter() {
      // ShutPresenter takes the user manager and database before the API client, unlike the photo
      // and temperature presenters, which take the API service first. The argument order here must
      // follow its constructor.
      return new ShutPresenter(ActivityModuleFactory.provideView(activityModule), LifecycleTransformers.bindLifecycle(activityModule), lifecycleProvider.get(), NullChecks.requireNonNullComponent(appComponent.userManager()), NullChecks.requireNonNullComponent(appComponent.database()), apiProvider.get());
    }
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final TimeShutDownComponent.TimeShutDownComponentImpl component;

      private final int id;

      SwitchingProvider(TimeShutDownComponent.TimeShutDownComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // id 0 builds the lifecycle subject from the network module, id 1 builds the API client
        // from the network module and the app's HTTP client, and any other id throws
        // AssertionError.
        switch (id) {
          case 0:
          return (T) LifecycleProvideFactory.provide(component.networkModule);

          case 1:
          return (T) ApiServiceFactory.provide(component.networkModule, NullChecks.requireNonNullComponent(component.appComponent.httpClient()));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
