/*
 * Hand-written Dagger-style wiring for the welcome screen. The builder collects the app component
 * and a view module, and the built injector fills WelcomeActivity's dataCache, cache and
 * presenter. The API service comes from a DoubleCheck-wrapped indexed provider, so it is created
 * on first use and then reused by that component. Each presenter request builds a new presenter
 * from the view module's view and lifecycle, that service, and the app component's user manager
 * and data repository.
 */
package cn.dradaria.care.activities.welcome;

import dagger.internal.DoubleCheck;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.ApiModule;
import unnamed.ApiServiceMapper;
import unnamed.AppComponent;
import unnamed.ApiService;
import unnamed.ModelUpdater;
import unnamed.WelcomePresenter;
import unnamed.WelcomePresenterFactory;

final class WelcomeComponent {

  public static WelcomeComponentBuilder builder() {
      return new WelcomeComponentBuilder();
  }


  static final class WelcomeComponentBuilder {
    private ApiModule apiModule;

    private WelcomeViewModule viewModule;

    private AppComponent appComponent;

    private WelcomeComponentBuilder() {}

    public WelcomeComponentBuilder viewModule(WelcomeViewModule viewModule) {
      // Rejects a null module at once instead of at build time.
      this.viewModule = NullChecks.checkNotNull(viewModule);
      return this;
    }

    public WelcomeComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.checkNotNull(appComponent);
      return this;
    }

    public WelcomeInjector build() {
      // apiModule has no setter, so build always creates a new one.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // The no-argument WelcomeViewModule passes null for both view and lifecycle, so callers set
      // viewModule to supply them.
      if (viewModule == null) {
        this.viewModule = new WelcomeViewModule();
      }

      // appComponent has no default; build checks it with NullChecks.checkBuilderRequirement.
      NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WelcomeComponentImpl(apiModule, viewModule, appComponent);
    }
  }


  private static final class WelcomeComponentImpl implements WelcomeInjector {
    /**
     * A self-reference handed to providers so they can read this component's modules when get()
     * runs.
     */
    private final WelcomeComponentImpl componentImpl = this;

    private final AppComponent appComponent;

    private final WelcomeViewModule viewModule;

    private final ApiModule apiModule;

    private Provider<ApiService> apiService;

    private void initialize(final ApiModule apiModuleParam,
        final WelcomeViewModule viewModuleParam,final AppComponent appComponentParam) {
      // DoubleCheck memoizes the provider: the first get() creates the ApiService and later calls
      // reuse it for this component's lifetime. Index 0 selects the matching case in
      // WelcomeProvider.get.
      this.apiService = DoubleCheck.provider(new WelcomeProvider<ApiService>(componentImpl, 0));
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
        // dataCache and cache each receive the result of their own userManager() call, checked for
        // null.
        WelcomeActivityFieldInjector.setDataCache(instance,NullChecks.checkNotNullFromComponent(appComponent.userManager()));
        WelcomeActivityFieldInjector.setPresenter(instance,providePresenter());
        WelcomeActivityFieldInjector.setCache(instance,NullChecks.checkNotNullFromComponent(appComponent.userManager()));
      return instance;
    }

    private WelcomePresenter injectPresenter(WelcomePresenter instance) {
      ModelUpdater.notifyUpdate(instance);
      return instance;
    }

    /**
     * Nothing is cached here: each call builds a new presenter and runs ModelUpdater.notifyUpdate
     * on it.
     */
    private WelcomePresenter providePresenter() {
      return injectPresenter(WelcomePresenterFactory.newInstance(WelcomeViewProvider.provideView(viewModule),
          WelcomeLifecycleProvider.provideLifecycle(viewModule), apiService.get(),
              NullChecks.checkNotNullFromComponent(appComponent.userManager()),
              NullChecks.checkNotNullFromComponent(appComponent.dataRepository())));
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    private WelcomeComponentImpl(final ApiModule apiModuleParam,
        final WelcomeViewModule viewModuleParam,final AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.viewModule = viewModuleParam;
      this.apiModule = apiModuleParam;
      // initialize only creates the provider; apiModule and appComponent are read later, when
      // get() first runs during injection.
      initialize(apiModuleParam, viewModuleParam,appComponentParam);
    }

    private static final class WelcomeProvider<T> implements Provider<T> {
      private final WelcomeComponentImpl componentImpl;

      private final int index;

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each index matches one provider created in initialize; an unknown index throws
        // AssertionError.
        switch (index) {
          case 0: 
          return (T) ApiServiceMapper.adapt(componentImpl.apiModule, NullChecks.checkNotNullFromComponent(componentImpl.appComponent.httpClient()));

          default: throw new AssertionError(index);
          
        }
      }

      WelcomeProvider(final WelcomeComponentImpl componentImpl, int index) {
        this.componentImpl = componentImpl;
        this.index = index;
      }
    }
  }
}
