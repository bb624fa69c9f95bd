package cn.dradaria.care.activities.splash;

import unnamed.ApiServiceMapper;
import unnamed.ApiServiceModule;
import unnamed.AppComponent;
import unnamed.DevicePresenter;
import unnamed.NubiaCareApi;
import unnamed.PresenterFactory;
import unnamed.ResetHelper;
import unnamed.jz;
import unnamed.q71;
import unnamed.u81;

final class SplashComponent {
  public static Builder builder() {
    return new Builder();
  }

  static final class Builder {
    private ApiServiceModule serviceModule;

    private SplashModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setPresenterModule(SplashModule presenterModule) {
      this.presenterModule = q71.b(presenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = q71.b(appComponent);
      return this;
    }

    public SplashMembersInjector build() {
      if (serviceModule == null) {
        this.serviceModule = new ApiServiceModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new SplashModule();
      }
      q71.a(appComponent, AppComponent.class);
      return new ComponentImpl(serviceModule, presenterModule, appComponent);
    }
  }

  private static final class ComponentImpl implements SplashMembersInjector {
    private final SplashModule presenterModule;

    private final ApiServiceModule serviceModule;

    private final AppComponent appComponent;

    private final ComponentImpl self;

    private u81<NubiaCareApi> dependencyProvider;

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
          jz.a(
              new SwitchingProvider<NubiaCareApi>(self, 0));
    }

    @Override
    public void injectActivity(SplashActivity activity) {
      injectActivity2(activity);
    }

    private SplashActivity injectActivity2(SplashActivity instance) {
      SplashInjector.setDeviceManager(instance, q71.d(appComponent.userManager()));
      SplashInjector.setPresenter(instance, createPresenter());
      return instance;
    }

    private DevicePresenter createPresenter() {
      return injectPresenter(
          PresenterFactory.newPresenter(
              ViewFactory.provideView(presenterModule),
              LifecycleProviderFactory.provideLifecycle(presenterModule),
              dependencyProvider.get(),
              q71.d(appComponent.userManager()),
              q71.d(appComponent.dataRepository())));
    }

    private DevicePresenter injectPresenter(DevicePresenter instance) {
      ResetHelper.reset(instance);
      return instance;
    }

    private static final class SwitchingProvider<T> implements u81<T> {
      private final ComponentImpl component;

      private final int index;

      SwitchingProvider(ComponentImpl component, int index) {
        this.component = component;
        this.index = index;
      }

      @Override
      public T get() {
        switch (index) {
          case 0:
          return (T) ApiServiceMapper.adapt(component.serviceModule,
              q71.d(component.appComponent.apiClient()));

          default: throw new AssertionError(index);
        }
      }
    }
  }
}
