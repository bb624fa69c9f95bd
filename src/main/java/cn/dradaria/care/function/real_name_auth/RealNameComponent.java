/*
 * Injector for RealNameActivity in the form of a Dagger component. The builder takes the app
 * component and an optional network module. build returns an injector whose inject call writes the
 * app component's user manager and an API service into the activity. The API service is built
 * lazily and at most once per component through a DoubleCheck-wrapped SwitchingProvider, so a
 * later inject on the same component reuses it.
 */
package cn.dradaria.care.function.real_name_auth;

import dagger.internal.DoubleCheck;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ApiService;

final class RealNameComponent {
  public static RealNameComponentBuilder builder() {
    return new RealNameComponentBuilder();
  }

  private static final class RealNameComponentImpl implements RealNameActivityInjector {
    private final NetworkModule realNameModule;

    private final AppComponent appComponent;

    private final RealNameComponentImpl self = this;

    private Provider<ApiService> provideNubiaCareApiProvider;

    private RealNameComponentImpl(NetworkModule realNameModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.realNameModule = realNameModuleParam;
      initialize(realNameModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final RealNameComponentImpl self;

      private final int id;

      SwitchingProvider(RealNameComponentImpl self, int id) {
        this.self = self;
        this.id = id;
      }

      /**
       * Only id 0 is defined: it builds the API service from the stored network module and the app
       * component's API client. Other ids throw AssertionError.
       */
      @Override
      public T get() {
        switch (id) {
          case 0:  return (T) ApiServiceFactory.provideApi(self.realNameModule, NullChecks.checkNotNullFromComponent(self.appComponent.apiClient()));
          default: throw new AssertionError(id);
        }
      }
    }

    private void initialize(final NetworkModule realNameModuleParam,
        final AppComponent appComponentParam) {

      this.provideNubiaCareApiProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(self, 0));
    }

    /**
     * Each inject fetches the user manager from the app component again but shares the memoized
     * API service.
     */
    private RealNameActivity injectRealNameActivity(RealNameActivity instance) {
      RealNameInjector.injectUserInfo(instance, NullChecks.checkNotNullFromComponent(appComponent.userManager()));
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
      this.appComponent = NullChecks.checkNotNull(appComponent);
      return this;
    }

    public RealNameComponentBuilder setRealNameModule(NetworkModule realNameModule) {
      this.realNameModule = NullChecks.checkNotNull(realNameModule);
      return this;
    }

    /**
     * A missing network module is replaced with a new one. The app component is the one required
     * input and is passed to checkBuilderRequirement before construction.
     */
    public RealNameActivityInjector build() {
      if (realNameModule == null) {
        this.realNameModule = new NetworkModule();
      }
      NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RealNameComponentImpl(realNameModule, appComponent);
    }
  }
}
