/*
 * Builds the dependency graph for ShowCodeActivity and injects it. The Builder takes a required
 * AppComponent and an optional NetworkModule, which defaults to a new instance. ComponentImpl then
 * sets up one memoized provider for the api service and one for the lifecycle subject. Both route
 * through SwitchingProvider by an integer id. inject gathers the user manager from the
 * AppComponent plus the two provider values and hands them to ShowCodeInjector in that order.
 */
package cn.dradaria.care.activities.show_code;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityComponent3;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class DaggerShowCodeComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private NetworkModule activityModule;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    public Builder activityModule(NetworkModule activityModule) {
      this.activityModule = NullChecks.requireNonNull(activityModule);
      return this;
    }

    /**
     * The module falls back to a fresh NetworkModule, but the AppComponent has no default and goes
     * through requireSet before the component is created.
     */
    public ActivityComponent3 build() {
      if (activityModule == null) {
        this.activityModule = new NetworkModule();
      }

      NullChecks.requireSet(appComponent, AppComponent.class);
      return new ComponentImpl(activityModule, appComponent);
    }

    private Builder() {
    }
  }

  private static final class ComponentImpl implements ActivityComponent3 {
    private final AppComponent appComponent;

    private final NetworkModule activityModule;

    private final ComponentImpl self = this;

    private Provider<NubiaCareApi> apiServiceProvider;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProviderProvider;

    private ComponentImpl(NetworkModule activityModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.activityModule = activityModuleParam;
      initialize(activityModuleParam, appComponentParam);
    }

    private void initialize(final NetworkModule activityModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck makes each value be built on first get and reused for the life of this
      // component. Ids 0 and 1 must match the cases in SwitchingProvider.get.
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<NubiaCareApi>(self, 0));
      this.lifecycleProviderProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 1));
    }

    @Override
    public void inject(ShowCodeActivity showCodeActivity) {
      injectActivity(showCodeActivity);
    }

    private ShowCodeActivity injectActivity(ShowCodeActivity instance) {
      // The user manager is read from the AppComponent on every inject call, not held by this
      // component.
      ShowCodeInjector.injectDeviceInfoProvider(instance, NullChecks.requireNonNullComponent(appComponent.userManager()));
      ShowCodeInjector.injectApiService(instance, apiServiceProvider.get());
      ShowCodeInjector.injectLifecycleProvider(instance, lifecycleProviderProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ComponentImpl component;

      private final int providerId;

      SwitchingProvider(ComponentImpl component, int providerId) {
        this.component = component;
        this.providerId = providerId;
      }

      @Override
      public T get() {
        // Maps each id to its factory call. Any id other than 0 or 1 throws AssertionError.
        switch(providerId) {
          case 0: // NubiaCareApi
          // The api service is built from this component's module and the AppComponent's api
          // client, which must be non-null.
          return (T) ApiServiceFactory.provideApiService(component.activityModule, NullChecks.requireNonNullComponent(component.appComponent.apiClient()));

          case 1: // LifecycleSubject2<ActivityEvent>
          return (T) LifecycleProvideFactory.provideLifecycle(component.activityModule);

          default: throw new AssertionError(providerId);
        }
      }
    }
  }
}
