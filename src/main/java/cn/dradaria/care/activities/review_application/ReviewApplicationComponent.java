/*
 * Wires the dependencies for ReviewApplicationActivity by hand, in the same shape as the
 * reset-watch component. The Builder supplies a default LifecycleHolder2 and NetworkModule but
 * requires an AppComponent. Each inject call creates a new ReviewApplicationPresenter from the
 * view, a lifecycle transformer, a cached activity-event subject, a cached API service, and the
 * app's user manager and database, then hands it to PresenterBinder.
 */
package cn.dradaria.care.activities.review_application;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.ReviewApplicationInjector;
import unnamed.ReviewApplicationPresenter;

public final class ReviewApplicationComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LifecycleHolder2 activityModule;

    private AppComponent appComponent;

    private NetworkModule lifecycleModule;

    private Builder() {
    }

    public Builder setActivityModule(LifecycleHolder2 activityModule) {
      this.activityModule = NullChecks.requireNonNull(activityModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    public Builder setLifecycleModule(NetworkModule lifecycleModule) {
      this.lifecycleModule = NullChecks.requireNonNull(lifecycleModule);
      return this;
    }

    /**
     * The two modules fall back to fresh default instances; the app component must have been set,
     * because the user manager, the database and Retrofit come from it.
     */
    public ReviewApplicationInjector build() {
      if (activityModule == null) {
        this.activityModule = new LifecycleHolder2();
      }
      if (lifecycleModule == null) {
        this.lifecycleModule = new NetworkModule();
      }
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new ComponentImpl(activityModule, lifecycleModule, appComponent);
    }
  }

  private static final class ComponentImpl implements ReviewApplicationInjector {
    private final LifecycleHolder2 activityModule;

    private Provider<LifecycleSubject2<ActivityEvent>> activityEventProvider;

    private Provider<NubiaCareApi> dependencyProvider;

    /**
     * The same object as this; it lets each SwitchingProvider reach lifecycleModule and
     * appComponent.
     */
    private final ComponentImpl self = this;

    private final NetworkModule lifecycleModule;

    private final AppComponent appComponent;

    private ComponentImpl(LifecycleHolder2 activityModuleParam,
        NetworkModule lifecycleModuleParam,
        AppComponent appComponentParam) {
      this.activityModule = activityModuleParam;
      this.lifecycleModule = lifecycleModuleParam;
      this.appComponent = appComponentParam;

      initialize(activityModuleParam, lifecycleModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LifecycleHolder2 activityModuleParam,
        final NetworkModule lifecycleModuleParam, final AppComponent appComponentParam) {
      // DoubleCheck makes each provider build its value once, on the first get, and return that
      // same instance afterwards.
      this.activityEventProvider =
          DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 0));

      this.dependencyProvider =
          DoubleCheck.provider(new SwitchingProvider<NubiaCareApi>(self, 1));
    }

    private ReviewApplicationActivity injectReviewApplicationActivity(
        ReviewApplicationActivity instance) {
      PresenterBinder.bindPresenter(instance, providePresenter());
      return instance;
    }

    /**
     * The argument order must match the ReviewApplicationPresenter constructor; unlike the
     * reset-watch presenter it takes no Picasso. The values from the app component go through
     * requireNonNullComponent.
     */
    private ReviewApplicationPresenter providePresenter() {
      return new ReviewApplicationPresenter(  ActivityModuleFactory.provideView(activityModule), LifecycleTransformers
          .bindLifecycle(activityModule),this.activityEventProvider.get(),
          this.dependencyProvider.get(),
              NullChecks.requireNonNullComponent(appComponent.userManager()), NullChecks.requireNonNullComponent(appComponent.dataBase()));
    }

    @Override
    public void inject(ReviewApplicationActivity instance) {
      injectReviewApplicationActivity(instance);
    }

    /**
     * Id 0 yields the lifecycle subject from lifecycleModule and id 1 yields the API service built
     * from the app's Retrofit; any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ComponentImpl componentImpl;

      private final int id;

      SwitchingProvider(ComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) lifecycleModuleComponent();

          case 1:
          return (T) lifecycleModulePresenterDependency();

          default: throw new AssertionError(id);
        }
      }

      private NubiaCareApi lifecycleModulePresenterDependency(
          ) {
        return ApiServiceFactory.provideApi(componentImpl.lifecycleModule,
            NullChecks.requireNonNullComponent(componentImpl.appComponent.retrofit()));
      }

      private LifecycleSubject2<ActivityEvent> lifecycleModuleComponent(
          ) {
        return LifecycleProvideFactory.provideLifecycleSubject(componentImpl.lifecycleModule);
      }

    }
  }
}
