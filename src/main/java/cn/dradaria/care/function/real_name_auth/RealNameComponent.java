package cn.dradaria.care.function.real_name_auth;

import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.jz;
import unnamed.q71;
import unnamed.u81;

/**
 * Package-private wiring for RealNameActivity only. It supplies the API and the user manager from
 * the app component.
 */
final class RealNameComponent {
  public static RealNameComponentBuilder builder() {
    return new RealNameComponentBuilder();
  }

  /**
   * One instance serves one inject call. The API provider is used once per inject.
   */
  private static final class RealNameComponentImpl implements RealNameActivityInjector {
    private final NetworkModule realNameModule;

    private final AppComponent appComponent;

    private final RealNameComponentImpl self = this;

    private u81<NubiaCareApi> provideNubiaCareApiProvider;

    private RealNameComponentImpl(NetworkModule realNameModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.realNameModule = realNameModuleParam;
      initialize(realNameModuleParam, appComponentParam);

    }

    /**
     * Only id 0, the API binding, exists. Any other id throws AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements u81<T> {
      private final RealNameComponentImpl self;

      private final int id;

      SwitchingProvider(RealNameComponentImpl self, int id) {
        this.self = self;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0:  return (T) ApiServiceFactory.provideApi(self.realNameModule, q71.d(self.appComponent.apiClient()));
          default: throw new AssertionError(id);
        }
      }
    }

    private void initialize(final NetworkModule realNameModuleParam,
        final AppComponent appComponentParam) {

      this.provideNubiaCareApiProvider = jz.a(new SwitchingProvider<NubiaCareApi>(self, 0));
    }

    /**
     * Both assignments only set fields, so their order does not matter to the activity.
     */
    private RealNameActivity injectRealNameActivity(RealNameActivity instance) {
      RealNameInjector.injectUserInfo(instance, q71.d(appComponent.userManager()));
      RealNameInjector.injectApi(instance, provideNubiaCareApiProvider.get());
      return instance;
    }

    @Override
    public void inject(RealNameActivity activity) {
      injectRealNameActivity(activity);
    }
  }

  static final class RealNameComponentBuilder {
    private NetworkModule realNameModule;

    private AppComponent appComponent;

    private RealNameComponentBuilder() {
    }

    public RealNameComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = q71.b(appComponent);
      return this;
    }

    public RealNameComponentBuilder setRealNameModule(NetworkModule realNameModule) {
      this.realNameModule = q71.b(realNameModule);
      return this;
    }

    /**
     * Only the network module gets a default. appComponent gets none and is passed on as set.
     */
    public RealNameActivityInjector build() {
      if (realNameModule == null) {
        this.realNameModule = new NetworkModule();
      }
      q71.a(appComponent, AppComponent.class);
      return new RealNameComponentImpl(realNameModule, appComponent);
    }
  }
}
