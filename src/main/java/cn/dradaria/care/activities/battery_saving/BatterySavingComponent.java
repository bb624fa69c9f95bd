/*
 * Dagger-style component that supplies BatterySavingActivity's dependencies. Builder collects a
 * required AppComponent and a NetworkModule that falls back to a new one, then builds an
 * implementation whose accept call injects an activity. The API service and the lifecycle subject
 * come from SwitchingProvider instances wrapped in DoubleCheck, so each is made once per built
 * component and reused. The device source is fetched from the AppComponent on each injection.
 */
package cn.dradaria.care.activities.battery_saving;

import dagger.internal.DoubleCheck;
import unnamed.NullChecks;
import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiServiceFactory;
import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.BatterySavingListener;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;

public final class BatterySavingComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class BatterySavingComponentImpl implements BatterySavingListener {
    /**
     * Self-reference handed to each SwitchingProvider so it can reach appModule and
     * activityModule.
     */
    private final BatterySavingComponentImpl componentImpl = this;

    private Provider<ApiService> apiServiceProvider;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;

    private final AppComponent appModule;

    private final NetworkModule activityModule;

    private BatterySavingComponentImpl(NetworkModule activityModuleParam,
        AppComponent appModuleParam) {
      this.appModule = appModuleParam;
      this.activityModule = activityModuleParam;
      initialize(activityModuleParam, appModuleParam);
    }

    private void initialize(final NetworkModule activityModuleParam,
        final AppComponent appModuleParam) {
      // Ids 0 and 1 pick the case in SwitchingProvider.get. DoubleCheck makes the first get create
      // the object and every later get return that same object.
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(componentImpl, 0));
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(componentImpl, 1));
    }

    @Override
    public void accept(BatterySavingActivity activity) {
      injectActivity(activity);
    }

    private BatterySavingActivity injectActivity(BatterySavingActivity instance) {
      // The device source has no cached provider, so each injection asks the AppComponent again.
      BatterySavingActivityInjector.injectDeviceManager(instance, NullChecks.checkNotNullFromComponent(appModule.deviceInfoSource()));
      BatterySavingActivityInjector.injectConfigService(instance, apiServiceProvider.get());
      BatterySavingActivityInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final BatterySavingComponentImpl componentImpl;

      private final int providerId;

      SwitchingProvider(BatterySavingComponentImpl componentImpl, int providerId) {
        this.componentImpl = componentImpl;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any providerId other than 0 or 1 throws AssertionError; initialize creates only those
        // two ids.
        switch (providerId) {
          case 0: // ApiService
          return (T) ApiServiceFactory.provide(componentImpl.activityModule, NullChecks.checkNotNullFromComponent(componentImpl.appModule.apiClient()));

          case 1: // LifecycleSubject2<ActivityEvent>
          return (T) LifecycleProvideFactory.provide(componentImpl.activityModule);

          default: throw new AssertionError(providerId);
        }
      }
    }
  }

  public static final class Builder {
    private NetworkModule activityModule;

    private AppComponent appModule;

    private Builder() {
    }

    public Builder activityModule(NetworkModule activityModule) {
      this.activityModule = NullChecks.checkNotNull(activityModule);
      return this;
    }

    public Builder appModule(AppComponent appModule) {
      this.appModule = NullChecks.checkNotNull(appModule);
      return this;
    }

    /**
     * activityModule is optional and falls back to a new NetworkModule, while appModule is
     * required and checked by checkBuilderRequirement.
     */
    public BatterySavingListener build() {
      if (activityModule == null) {
        this.activityModule = new NetworkModule();
      }
      NullChecks.checkBuilderRequirement(appModule, AppComponent.class);
      return new BatterySavingComponentImpl(activityModule, appModule);
    }
  }
}
