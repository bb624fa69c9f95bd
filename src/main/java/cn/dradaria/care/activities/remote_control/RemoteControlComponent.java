/*
 * Builds the dependency graph that both remote-control screens use to fill their fields. The
 * builder needs an app component and falls back to a fresh NetworkModule. The resulting
 * ComponentImpl creates the API service and lifecycle subject lazily through index-keyed
 * providers, each cached so one component hands out a single instance of each.
 * RemoteControlActivity gets those plus the user manager, while SleepOffTimeSetActivity gets a new
 * presenter built from the cached API service and the user manager.
 */
package cn.dradaria.care.activities.remote_control;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.RemoteControlGraph;
import unnamed.SleepOffPresenter;
import unnamed.UserManager;

public final class RemoteControlComponent {
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  public static final class ComponentBuilder {
    private NetworkModule module;

    private AppComponent appComponent;

    private ComponentBuilder() {
    }

    public ComponentBuilder setModule(NetworkModule module) {
      // A null argument is rejected here instead of at build time.
      this.module = NullChecks.checkNotNull(module);
      return this;
    }

    public ComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.checkNotNull(appComponent);
      return this;
    }

    public RemoteControlGraph build() {
      // The module is optional; leaving it unset uses a new NetworkModule.
      if(module == null) {
        module = new NetworkModule();
      }

      // The app component has no default, so build fails if it was never set.
      NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ComponentImpl(module, appComponent);
    }
  }

  private static final class ComponentImpl implements RemoteControlGraph {
    private final NetworkModule module;

    private final AppComponent appComponent;

    /**
     * Lets the switching providers created in initialize reach this component's module and app
     * component.
     */
    private final ComponentImpl self = this;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProviderProvider;
    private Provider<NubiaCareApi> apiServiceProvider;

    private ComponentImpl(NetworkModule networkModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.module = networkModuleParam;
      initialize(networkModuleParam, appComponentParam);
    }

    private void initialize(final NetworkModule networkModuleParam, final AppComponent appComponentParam) {
      // DoubleCheck caches the first value, so later get calls on this component return the same
      // instance; each activity builds its own component and therefore gets its own instances.
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<NubiaCareApi>(self, 0));
      this.lifecycleProviderProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 1));
    }

    @Override
    public void injectActivity(RemoteControlActivity activity) {
      injectRemoteControlActivity(activity);
    }

    @Override
    public void injectActivity(SleepOffTimeSetActivity activity) {
      injectSleepOffTimeSetActivity(activity);
    }

    private RemoteControlActivity injectRemoteControlActivity(RemoteControlActivity instance) {
      // Fetched from the app component on every injection and required to be non-null.
      RemoteControlActivityInjector.setDeviceInfo(instance, NullChecks.<UserManager>requireNonNullComponent(appComponent.getUserManager()));
      RemoteControlActivityInjector.setApiService(instance, apiServiceProvider.get());
      RemoteControlActivityInjector.setLifecycleProvider(instance, lifecycleProviderProvider.get());
      return instance;
    }

    private SleepOffTimeSetActivity injectSleepOffTimeSetActivity(SleepOffTimeSetActivity instance) {
      SleepOffTimeSetActivityInjector.setPresenter(instance, createPresenter());
      return instance;
    }

    /**
     * A fresh presenter per injection, sharing this component's cached API service.
     */
    private SleepOffPresenter createPresenter() {
      return new SleepOffPresenter(apiServiceProvider.get(), NullChecks.<UserManager>requireNonNullComponent(appComponent.getUserManager()));
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ComponentImpl componentImpl;

      private final int index;

      SwitchingProvider(ComponentImpl component, int index) {
        this.componentImpl = component;
        this.index = index;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Index 0 builds the API service from the module and the app component's Retrofit, index 1
        // the lifecycle subject; any other index throws AssertionError.
        switch (index) {
          case 0: // NubiaCareApi
          return (T) ApiServiceFactory.create(componentImpl.module, NullChecks.requireNonNullComponent(componentImpl.appComponent.getRetrofit()));

          case 1: // LifecycleSubject2<ActivityEvent>
          return (T) LifecycleProvideFactory.create(componentImpl.module);

          default: throw new AssertionError(index);
        }
      }
    }
  }
}
