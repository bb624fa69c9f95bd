/*
 * Builds the dependency graph for TopUpActivity by hand. A builder collects the app-wide component
 * and two modules, and the resulting injector creates the activity's presenter and binds it. The
 * lifecycle subject and ApiService come from SwitchingProvider instances wrapped in DoubleCheck.
 * Each is therefore created on first use and then reused for the life of that injector. Builder
 * setters can be called in any order, but build must come last.
 */
package cn.dradaria.care.activities.topup_center;

import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityLifecycleProvider;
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
import unnamed.TopUpInjector;

public final class TopUpComponent {
  public static TopUpComponentBuilder builder() {
    return new TopUpComponentBuilder();
  }

  public static final class TopUpComponentBuilder {
    private NetworkModule commonModule;

    private LifecycleHolder2 activityModule;

    private AppComponent appComponent;

    private TopUpComponentBuilder() {
    }

    /**
     * Each setter passes its argument through NullChecks.requireNonNull and returns the builder
     * for chaining.
     */
    public TopUpComponentBuilder setActivityModule(LifecycleHolder2 activityModule) {
      this.activityModule = NullChecks.requireNonNull(activityModule);
      return this;
    }

    public TopUpComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    public TopUpComponentBuilder setCommonModule(NetworkModule commonModule) {
      this.commonModule = NullChecks.requireNonNull(commonModule);
      return this;
    }

    /**
     * Missing modules fall back to fresh default instances. The app component has no default, and
     * requireSet checks that it was given.
     */
    public TopUpInjector build() {
      if (commonModule == null) {
        this.commonModule = new NetworkModule();
      }
      if (activityModule == null) {
        this.activityModule = new LifecycleHolder2();
      }
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new TopUpComponentImpl(commonModule, activityModule, appComponent);
    }
  }

  private static final class TopUpComponentImpl implements TopUpInjector {
    /**
     * Lets the providers made in initialize hold a reference to this instance.
     */
    private final TopUpComponentImpl self = this;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;

    private Provider<ApiService> serviceProvider;

    private final NetworkModule commonModule;

    private final AppComponent appComponent;

    private final LifecycleHolder2 activityModule;

    private TopUpComponentImpl(NetworkModule commonModule, LifecycleHolder2 activityModuleParam,
        AppComponent appComponentParam) {
      this.commonModule = commonModule;
      this.activityModule = activityModuleParam;
      this.appComponent = appComponentParam;
      initialize(commonModule, activityModuleParam, appComponentParam);

    }

    private void initialize(final NetworkModule commonModule,
        final LifecycleHolder2 activityModuleParam, final AppComponent appComponentParam) {
      // DoubleCheck memoizes: the first get calls the SwitchingProvider, and later gets return
      // that same object. Each id must match the provider's type, because SwitchingProvider.get
      // casts without a check.
      this.lifecycleSubjectProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
      this.serviceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));

    }

    @Override
    public void inject(TopUpActivity topUpActivity) {
      injectTopUpActivity(topUpActivity);

    }

    private TopUpActivity injectTopUpActivity(TopUpActivity instance) {
      PresenterBinder.bindPresenter(instance, createPresenter());
      return instance;
    }

    /**
     * A new presenter is made on every inject, while the subject and service inside it are the
     * shared, memoized ones. The two values derived from activityModule and the user manager are
     * obtained anew each time.
     */
    private ActivityLifecycleProvider createPresenter() {
      return new ActivityLifecycleProvider(
      ActivityModuleFactory.provide(activityModule), LifecycleTransformers.bindLifecycle(activityModule),
          lifecycleSubjectProvider.get(), serviceProvider.get(), NullChecks.requireNonNullComponent(appComponent.userManager()));

    }

    // Provides the instance selected by id: 0 = lifecycle subject, 1 = api service.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final TopUpComponentImpl component;

      private final int id;

      SwitchingProvider(TopUpComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      public T get() {
        // initialize creates only ids 0 and 1; any other id reaches the AssertionError.
        switch (id) {
          case 0:
            return (T) LifecycleProvideFactory.provideLifecycleSubject(component.commonModule);
          case 1:
            return (T) ApiServiceFactory.provideApi(component.commonModule, NullChecks.requireNonNullComponent(component.appComponent.apiClient()));
          default:
            throw new AssertionError(id);
        }
      }
    }
  }
}
