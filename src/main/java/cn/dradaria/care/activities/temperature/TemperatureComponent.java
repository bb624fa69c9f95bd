/*
 * Builds the dependency graph for the temperature screen and uses it to set up a
 * TemperatureActivity. The Builder takes an activity lifecycle holder, a network module and the
 * app-wide AppComponent, and build() returns a TemperatureInjector backed by
 * TemperatureComponentImpl. Injecting binds a newly created TemperaturePresenter, then stores the
 * user manager and database from AppComponent in the activity. The presenter's lifecycle subject
 * and API service come from SwitchingProvider instances wrapped in Dagger's DoubleCheck, which
 * builds each one on first request and hands back the same object afterwards.
 */
package cn.dradaria.care.activities.temperature;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.ApiService;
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
import unnamed.TemperatureInjector;
import unnamed.TemperaturePresenter;

public final class TemperatureComponent  {
   public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LifecycleHolder2 activityModule;

    private NetworkModule networkModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public TemperatureComponent.Builder activityModule(LifecycleHolder2 activityModule) {
      // Null is rejected here, so a module can only be missing when its setter is not called,
      // which build() covers.
      this.activityModule = NullChecks.requireNonNull(activityModule);
      return this;
    }

    public TemperatureComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    public TemperatureComponent.Builder networkModule(NetworkModule networkModule) {
      this.networkModule = NullChecks.requireNonNull(networkModule);
      return this;
    }

    /**
     * The lifecycle holder and network module get default instances when absent, while requireSet
     * fails on a missing AppComponent, so the caller must always set that one.
     */
    public TemperatureInjector build() {
      if (activityModule == null) {
        this.activityModule = new LifecycleHolder2();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new TemperatureComponent.TemperatureComponentImpl(activityModule, networkModule, appComponent);
    }
  }

  private static final class TemperatureComponentImpl implements TemperatureInjector {
    /**
     * Passed to the SwitchingProviders, which read networkModule and appComponent through it only
     * when get() first runs.
     */
    private final TemperatureComponent.TemperatureComponentImpl self = this;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;

    private Provider<ApiService> apiProvider;

    private final LifecycleHolder2 activityModule;

    private final NetworkModule networkModule;

    private final AppComponent appComponent;

    private TemperatureComponentImpl(LifecycleHolder2 activityModule,
        NetworkModule networkModule, AppComponent appComponentParam) {
      this.activityModule = activityModule;
      this.networkModule = networkModule;
      this.appComponent = appComponentParam;

      // The fields are assigned before initialize, so no provider can see them unset.
      initialize(activityModule, networkModule, appComponentParam);

    }

    @SuppressWarnings("unchecked")
  private void initialize(final LifecycleHolder2 activityModule,
        final NetworkModule networkModule, final AppComponent appComponentParam) {
      // Each provider is created once per injector; the id chooses the factory in
      // SwitchingProvider.get, and DoubleCheck caches the result of that first call.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 0));
      this.apiProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(self, 1));
    }

    @Override
    public void inject(TemperatureActivity activity) {
      injectTemperatureActivity(activity);
    }

    private TemperatureActivity injectTemperatureActivity(TemperatureActivity instance) {
      // The presenter binding comes before the two field injections; each injected value goes
      // through requireNonNullComponent, which rejects a null from AppComponent.
      PresenterBinder.bindPresenter(instance, providePresenter());
      TemperatureActivityInjector.injectUserInfo(instance, NullChecks.requireNonNullComponent(appComponent.userManager()));
      TemperatureActivityInjector.injectDatabase(instance, NullChecks.requireNonNullComponent(appComponent.database()));
      return instance;
    }

    private TemperaturePresenter providePresenter() {
      // A presenter is built per injection, while the lifecycle subject and API service are the
      // shared cached values of this injector.
      return new TemperaturePresenter(ActivityModuleFactory.provideView(activityModule), LifecycleTransformers.bindLifecycle(activityModule), lifecycleProvider.get(), apiProvider.get(), NullChecks.requireNonNullComponent(appComponent.userManager()), NullChecks.requireNonNullComponent(appComponent.database()));
    }
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final TemperatureComponent.TemperatureComponentImpl component;

      private final int id;

      SwitchingProvider(TemperatureComponent.TemperatureComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // id 0 builds the lifecycle subject from the network module, id 1 builds the API service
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
