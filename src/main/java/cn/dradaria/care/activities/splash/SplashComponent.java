/*
 * Hand-built Dagger-style component that injects SplashActivity. The Builder takes a SplashModule
 * and the AppComponent, and it always creates its own ApiServiceModule. ComponentImpl sets the
 * activity's deviceManager, then builds a DevicePresenter from the module's view and lifecycle
 * subject, a cached ApiService and AppComponent's user manager and database. The presenter passes
 * through ResetHelper.reset before it is stored.
 */
package cn.dradaria.care.activities.splash;

import dagger.internal.DoubleCheck;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.ApiServiceMapper;
import unnamed.ApiServiceModule;
import unnamed.AppComponent;
import unnamed.DevicePresenter;
import unnamed.ApiService;
import unnamed.PresenterFactory;
import unnamed.ResetHelper;

final class SplashComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * There is no setter for the service module, so build() always creates a fresh ApiServiceModule.
   */
  static final class Builder {
    private ApiServiceModule serviceModule;

    private SplashModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setPresenterModule(SplashModule presenterModule) {
      this.presenterModule = NullChecks.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.checkNotNull(appComponent);
      return this;
    }

    /**
     * Without a presenter module, a no-argument SplashModule is used, and its view is null.
     * appComponent has no fallback and goes through checkBuilderRequirement.
     */
    public SplashMembersInjector build() {
      if (serviceModule == null) {
        this.serviceModule = new ApiServiceModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new SplashModule();
      }
      NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ComponentImpl(serviceModule, presenterModule, appComponent);
    }
  }

  private static final class ComponentImpl implements SplashMembersInjector {
    private final SplashModule presenterModule;

    private final ApiServiceModule serviceModule;

    private final AppComponent appComponent;

    private final ComponentImpl self;

    /**
     * Wrapped in DoubleCheck, so the ApiService is adapted once per component and reused by later
     * presenters.
     */
    private Provider<ApiService> dependencyProvider;

    private ComponentImpl(
        ApiServiceModule serviceModule,
        SplashModule presenterModule,
        AppComponent appComponent) {
      this.self = this;
      this.appComponent = appComponent;
      this.presenterModule = presenterModule;
      this.serviceModule = serviceModule;
      initialize(serviceModule, presenterModule, appComponent);
    }

    private void initialize(
        final ApiServiceModule serviceModule,
        final SplashModule presenterModule,
        final AppComponent appComponent) {
      this.dependencyProvider =
          DoubleCheck.provider(
              new SwitchingProvider<ApiService>(self, 0));
    }

    @Override
    public void injectActivity(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * deviceManager is assigned before the presenter, and both come from the same AppComponent
     * user manager.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashInjector.setDeviceManager(instance, NullChecks.checkNotNullFromComponent(appComponent.userManager()));
      SplashInjector.setPresenter(instance, createPresenter());
      return instance;
    }

    /**
     * Each call builds a new presenter. The view and lifecycle subject come from the SplashModule
     * through the factory classes, and the user manager and database come from AppComponent after
     * null checks.
     */
    private DevicePresenter createPresenter() {
      return injectPresenter(
          PresenterFactory.newPresenter(
              ViewFactory.provideView(presenterModule),
              LifecycleProviderFactory.provideLifecycle(presenterModule),
              dependencyProvider.get(),
              NullChecks.checkNotNullFromComponent(appComponent.userManager()),
              NullChecks.checkNotNullFromComponent(appComponent.database())));
    }

    /**
     * Every presenter passes through ResetHelper.reset before it is handed to the activity.
     */
    private DevicePresenter injectPresenter(DevicePresenter instance) {
      ResetHelper.reset(instance);
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ComponentImpl component;

      private final int index;

      SwitchingProvider(ComponentImpl component, int index) {
        this.component = component;
        this.index = index;
      }

      @Override
      public T get() {
        // Index 0 is the only case and must match the index used in initialize. Any other index
        // throws AssertionError.
        switch (index) {
          case 0:
          return (T) ApiServiceMapper.adapt(component.serviceModule,
              NullChecks.checkNotNullFromComponent(component.appComponent.apiClient()));

          default: throw new AssertionError(index);
        }
      }
    }
  }
}
