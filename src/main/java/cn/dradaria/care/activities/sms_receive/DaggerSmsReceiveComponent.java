/*
 * Builds the dependency graph for SmsReceiveSettingsActivity, mirroring the show-code component.
 * The Builder needs an AppComponent and fills in a new NetworkModule if none was given.
 * ComponentImpl keeps two memoized providers, for the api service and the lifecycle subject, both
 * dispatched through SwitchingProvider by id. inject passes the user manager and both provider
 * values to SmsReceiveInjector.
 */
package cn.dradaria.care.activities.sms_receive;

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
import unnamed.SmsReceiveComponent;

public final class DaggerSmsReceiveComponent {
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
     * Without an explicit module a default one is created, while the AppComponent must have been
     * supplied and is passed to requireSet.
     */
    public SmsReceiveComponent build() {
      if (activityModule == null) {
        this.activityModule = new NetworkModule();
      }

      NullChecks.requireSet(appComponent, AppComponent.class);
      return new ComponentImpl(activityModule, appComponent);
    }

    private Builder() {
    }
  }

  private static final class ComponentImpl implements SmsReceiveComponent {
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
      // Wrapped in DoubleCheck, so each provider builds its value once and returns the same
      // instance afterwards. The ids here select the matching case in SwitchingProvider.get.
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<NubiaCareApi>(self, 0));
      this.lifecycleProviderProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 1));
    }

    @Override
    public void inject(SmsReceiveSettingsActivity smsReceiveSettingsActivity) {
      injectActivity(smsReceiveSettingsActivity);
    }

    private SmsReceiveSettingsActivity injectActivity(SmsReceiveSettingsActivity instance) {
      // The user manager comes from the AppComponent at each injection and is not cached in this
      // component.
      SmsReceiveInjector.injectDeviceInfoProvider(instance, NullChecks.requireNonNullComponent(appComponent.userManager()));
      SmsReceiveInjector.injectApiService(instance, apiServiceProvider.get());
      SmsReceiveInjector.injectLifecycleProvider(instance, lifecycleProviderProvider.get());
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
        // Id 0 yields the api service and id 1 the lifecycle subject. Any other id ends in
        // AssertionError.
        switch(providerId) {
          case 0: // NubiaCareApi
          // Needs a non-null api client from the AppComponent together with this component's
          // module.
          return (T) ApiServiceFactory.provideApiService(component.activityModule, NullChecks.requireNonNullComponent(component.appComponent.apiClient()));

          case 1: // LifecycleSubject2<ActivityEvent>
          return (T) LifecycleProvideFactory.provideLifecycle(component.activityModule);

          default: throw new AssertionError(providerId);
        }
      }
    }
  }
}
