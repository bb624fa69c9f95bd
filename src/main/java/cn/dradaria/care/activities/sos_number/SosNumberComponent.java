/*
 * Hand-built Dagger-style component that wires one SosNumberActivity: the Builder collects the
 * network module, the lifecycle holder and the app-wide AppComponent, then ComponentImpl creates a
 * SosNumberPresenter from them and binds it into the activity. Two lazily created, cached
 * providers supply the lifecycle subject and the NubiaCareApi. A SwitchingProvider chooses which
 * one to build by its index, so each component instance builds each of them at most once.
 */
package cn.dradaria.care.activities.sos_number;

import dagger.internal.DoubleCheck;
import unnamed.NullChecks;
import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityComponent;
import unnamed.ActivityModuleFactory;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.SosNumberPresenter;

public final class SosNumberComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the modules for one injection graph, and each activity gets its own instance through the
   * Builder.
   */
  private static final class ComponentImpl implements ActivityComponent {
    private final NetworkModule serviceModule;

    private final LifecycleHolder2 activityModule;

    private final AppComponent appComponent;

    /**
     * Alias of this handed to SwitchingProvider so the providers can reach the modules and
     * AppComponent.
     */
    private final ComponentImpl self;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubject;

    /**
     * Despite its name, this supplies the API service built from the network module and the app's
     * apiClient, not the presenter.
     */
    private Provider<NubiaCareApi> presenterProvider;

    private ComponentImpl(
        NetworkModule serviceModule,
        LifecycleHolder2 activityModule,
        AppComponent appComponent) {
      this.self = this;
      this.activityModule = activityModule;
      this.serviceModule = serviceModule;
      this.appComponent = appComponent;
      initialize(serviceModule, activityModule, appComponent);
    }

    private void initialize(
        final NetworkModule serviceModule,
        final LifecycleHolder2 activityModule,
        final AppComponent appComponent) {
      // DoubleCheck caches the first value produced, so index 0 and index 1 are each built once
      // per component and then reused.
      this.lifecycleSubject =
          DoubleCheck.provider(
              new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 0));
      this.presenterProvider =
          DoubleCheck.provider(
              new SwitchingProvider<NubiaCareApi>(self, 1));
    }

    @Override
    public void inject(SosNumberActivity activity) {
      injectActivity(activity);
    }

    /**
     * The presenter is bound through PresenterBinder instead of a field set here, and the same
     * activity instance is returned.
     */
    private SosNumberActivity injectActivity(SosNumberActivity instance) {
      PresenterBinder.bindPresenter(instance, createPresenter());
      return instance;
    }

    /**
     * Builds a new presenter on every call. The arguments come from the activity module (as-is and
     * as a lifecycle binding), the two cached providers, and the user manager and data repository
     * from AppComponent, which are checked for null.
     */
    private SosNumberPresenter createPresenter() {
      return new SosNumberPresenter(
          ActivityModuleFactory.provide(activityModule),
          LifecycleTransformers.bindLifecycle(activityModule),
          lifecycleSubject.get(),
          presenterProvider.get(),
          NullChecks.checkNotNullFromComponent(appComponent.userManager()),
          NullChecks.checkNotNullFromComponent(appComponent.dataRepository()));
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ComponentImpl component;

      private final int index;

      SwitchingProvider(ComponentImpl component, int index) {
        this.component = component;
        this.index = index;
      }

      @Override
      public T get() {
        // Index 0 builds the lifecycle subject from the network module. Index 1 builds the API
        // service from the network module plus AppComponent's apiClient. These numbers must match
        // the ones used in initialize.
        switch (index) {
          case 0:
          return (T) LifecycleProvideFactory.provide(component.serviceModule);

          case 1:
          return (T) ApiServiceFactory.provide(component.serviceModule,
              NullChecks.checkNotNullFromComponent(component.appComponent.apiClient()));

          // Reached only if a provider is created with an index other than 0 or 1.
          default: throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Each setter checks its argument for null at the moment it is set, so passing null fails early
   * instead of falling back to a default.
   */
  public static final class Builder {
    private NetworkModule serviceModule;

    private LifecycleHolder2 activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setServiceModule(NetworkModule serviceModule) {
      this.serviceModule = NullChecks.checkNotNull(serviceModule);
      return this;
    }

    public Builder setActivityModule(LifecycleHolder2 activityModule) {
      this.activityModule = NullChecks.checkNotNull(activityModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.checkNotNull(appComponent);
      return this;
    }

    /**
     * Missing network and activity modules are replaced by default instances. appComponent has no
     * fallback and goes through checkBuilderRequirement before the component is created.
     */
    public ActivityComponent build() {
      if (serviceModule == null) {
        this.serviceModule = new NetworkModule();
      }
      if (activityModule == null) {
        this.activityModule = new LifecycleHolder2();
      }
      NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ComponentImpl(serviceModule, activityModule, appComponent);
    }
  }
}
