/*
 * Builds the object graph that injects WatchMessageSettingsActivity. The builder requires the app
 * component and falls back to a new NetworkModule when none is given. build returns an
 * implementation whose apply writes the user manager, API service and lifecycle provider into the
 * activity through WatchMessageSettingsInjector. The API service and lifecycle provider both come
 * from one SwitchingProvider class chosen by an integer id. Each is wrapped in DoubleCheck, so it
 * is created on first use and then reused for the life of that component.
 */
package cn.dradaria.care.chat.watch_msg_settings;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.AppComponent;
import unnamed.ApiServiceFactory;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.WatchMessageSettingsCallback;

// 注入管理器
public final class WatchMessageSettingsComponent {

  /**
   * The builder's constructor is private, so this is the only way to obtain one.
   */
  public static WatchMessageSettingsComponentBuilder newBuilder() {
    return new WatchMessageSettingsComponentBuilder();
  }

  public static final class WatchMessageSettingsComponentBuilder {
    private NetworkModule activityModule;

    private AppComponent appComponent;

    private WatchMessageSettingsComponentBuilder() {
    }

    public WatchMessageSettingsComponentBuilder setAppComponent(AppComponent appComponent) {
      // Null is rejected when set, not at build time.
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    public WatchMessageSettingsComponentBuilder setActivityModule(
        NetworkModule activityModule) {
      this.activityModule = NullChecks.requireNonNull(activityModule);
      return this;
    }

    public WatchMessageSettingsCallback build() {
      // This can only be null when the setter was never called, since the setter rejects null.
      if (activityModule == null) {
        this.activityModule = new NetworkModule();
      }
      // A missing app component fails here rather than later during injection.
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new WatchMessageSettingsComponentImpl(activityModule, appComponent);
    }
  }

  private static final class WatchMessageSettingsComponentImpl implements WatchMessageSettingsCallback {
    /**
     * Passed to each SwitchingProvider so that get() can read this component's module and app
     * component.
     */
    private final WatchMessageSettingsComponentImpl selfRef = this;

    private Provider<NubiaCareApi> serviceProvider;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProviderProvider;

    private final NetworkModule activityModule;

    private final AppComponent appComponent;

    private WatchMessageSettingsComponentImpl(NetworkModule activityModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.activityModule = activityModuleParam;
      initialize(activityModuleParam, appComponentParam);
    }

    private void initialize(final NetworkModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Ids 0 and 1 must match the cases in SwitchingProvider.get; changing one without the other
      // breaks injection.
      this.serviceProvider = DoubleCheck.provider(new SwitchingProvider<NubiaCareApi>(selfRef, 0));
      this.lifecycleProviderProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(selfRef, 1));
    }

    @Override
    public void apply(WatchMessageSettingsActivity activity) {
      injectActivity(activity);
    }

    private WatchMessageSettingsActivity injectActivity(WatchMessageSettingsActivity instance) {
      // The user manager is fetched from the app component on every injection and is not cached
      // here; a null value fails the check.
      WatchMessageSettingsInjector.injectUserManager(instance, NullChecks.requireNonNullComponent(appComponent.getUserManager()));
      WatchMessageSettingsInjector.injectRequestService(instance, serviceProvider.get());
      WatchMessageSettingsInjector.injectLifecycleProvider(instance, lifecycleProviderProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final WatchMessageSettingsComponentImpl componentImpl;

      private final int id;

      SwitchingProvider(WatchMessageSettingsComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Combines this component's NetworkModule with the app component's Retrofit instance.
          return (T) ApiServiceFactory.provide(componentImpl.activityModule, NullChecks.requireNonNullComponent(componentImpl.appComponent.getRetrofit()));

          case 1:
          return (T) LifecycleProvideFactory.provide(componentImpl.activityModule);

          // Only ids 0 and 1 are ever created above, so any other id is an error.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
