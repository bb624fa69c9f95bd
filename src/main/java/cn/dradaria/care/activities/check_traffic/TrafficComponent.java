/*
 * Builds the dependency graph for CheckTrafficActivity. The builder takes a required AppComponent
 * plus a LifecycleHolder2 and a NetworkModule, each replaced by a default instance when unset. The
 * component keeps one cached lifecycle subject and one cached ApiService, both created lazily
 * through an id-switched provider. On inject it builds a new CheckTrafficPresenter from them,
 * binds it, and then injects the device-info source.
 */
package cn.dradaria.care.activities.check_traffic;

import javax.inject.Provider;
import cn.dradaria.care.base.mvp.PresenterBinder;

import com.trello.rxlifecycle4.android.ActivityEvent;

import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.NullChecks;
import unnamed.ActivityModuleFactory;
import unnamed.LifecycleTransformers;
import unnamed.AppComponent;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.ActivityComponent;
import unnamed.ApiServiceFactory;
import unnamed.LifecycleProvideFactory;
import unnamed.CheckTrafficPresenter;
import unnamed.ApiService;

public final class TrafficComponent {
  public static TrafficComponentBuilder newBuilder() {
    return new TrafficComponentBuilder();
  }

  public static final class TrafficComponentBuilder {
    private LifecycleHolder2 trafficModule;

    private AppComponent appComponent;

    private NetworkModule lifecycleModule;

    private TrafficComponentBuilder() {
    }

    public TrafficComponentBuilder trafficModule(LifecycleHolder2 trafficModule) {
      this.trafficModule = NullChecks.requireNonNull(trafficModule);
      return this;
    }

    public TrafficComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    public TrafficComponentBuilder lifecycleModule(NetworkModule lifecycleModule) {
      this.lifecycleModule = NullChecks.requireNonNull(lifecycleModule);
      return this;
    }

    public ActivityComponent build() {
      // Modules left unset get fresh default instances; only appComponent has no default.
      if (lifecycleModule == null) {
        this.lifecycleModule = new NetworkModule();
      }
      if (trafficModule == null) {
        this.trafficModule = new LifecycleHolder2();
      }
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new TrafficComponentImpl(lifecycleModule, trafficModule, appComponent);
    }
  }

  private static final class TrafficComponentImpl implements ActivityComponent {
    /**
     * A reference to this, handed to each ProviderFactory so it can read the component's modules.
     */
    private final TrafficComponentImpl self = this;

    /**
     * Cached by DoubleCheck, so every presenter from this component shares one lifecycle subject.
     */
    private Provider<LifecycleSubject2<ActivityEvent>> eventProvider;

    /**
     * Supplies the ApiService built from the NetworkModule and the app's API client, cached once
     * per component.
     */
    private Provider<ApiService> presenterProvider;

    private final NetworkModule lifecycleModule;

    private final LifecycleHolder2 trafficModule;

    private final AppComponent appComponent;

    private TrafficComponentImpl(NetworkModule lifecycleModule, LifecycleHolder2 trafficModule,
        AppComponent appComponent) {

      this.trafficModule = trafficModule;
      this.lifecycleModule = lifecycleModule;
      this.appComponent = appComponent;
      initProviders(lifecycleModule, trafficModule, appComponent);
    }

    @SuppressWarnings("unchecked")
    private void initProviders(final NetworkModule lifecycleModule,
        final LifecycleHolder2 trafficModule, final AppComponent appComponent) {
      // DoubleCheck wraps each provider so that get() creates the value on first use and returns
      // the same instance afterwards.
      this.eventProvider = DoubleCheck
          .provider(new ProviderFactory<LifecycleSubject2<ActivityEvent>>(self, 0));

      this.presenterProvider = DoubleCheck
          .provider(new ProviderFactory<ApiService>(self, 1));
    }

    @Override
    public void inject(CheckTrafficActivity checkTrafficActivity) {
      injectCheckTrafficActivity(checkTrafficActivity);
    }

    private CheckTrafficActivity injectCheckTrafficActivity(
        CheckTrafficActivity checkTrafficActivity) {
      // The presenter is bound before the device helper is set, and each inject call builds a new
      // presenter.
      PresenterBinder.bindPresenter(checkTrafficActivity, createPresenter());
      CheckTrafficInjector.injectDeviceHelper(checkTrafficActivity, NullChecks
          .requireNonNullComponent(appComponent.deviceInfoSource()));
      return checkTrafficActivity;
    }

    private CheckTrafficPresenter createPresenter() {
      // Arguments come from two factories fed by LifecycleHolder2, then the two cached values,
      // then the device source from AppComponent.
      return new CheckTrafficPresenter(
          ActivityModuleFactory.provide(trafficModule),
          LifecycleTransformers.provide(trafficModule), eventProvider.get(),
          presenterProvider.get(), NullChecks.requireNonNullComponent(appComponent.deviceInfoSource()));
    }

    private static final class ProviderFactory<T> implements Provider<T> {
      private final TrafficComponentImpl component;

      private final int providerId;

      ProviderFactory(TrafficComponentImpl component, int providerId) {

        this.component = component;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The ids match initProviders: 0 builds the lifecycle subject from the NetworkModule, and
        // 1 builds the ApiService from that module and the app's API client; any other id throws
        // AssertionError.
        switch (providerId) {
          case 0:
              return (T) LifecycleProvideFactory.provide(component.lifecycleModule);
          case 1:
              return (T) ApiServiceFactory.provide(component.lifecycleModule, NullChecks
                  .requireNonNullComponent(component.appComponent.apiClient()));
          default:
            throw new AssertionError(providerId);
        }
      }
    }
  }
}
