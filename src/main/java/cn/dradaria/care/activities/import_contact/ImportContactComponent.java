/*
 * Builds the dependency graph for the contact import screen and injects it into
 * LetterSortContactActivity. The Builder takes an activity module, a NetworkModule and the
 * app-wide AppComponent, and creates default modules for the first two when they are not set.
 * ComponentImpl wraps two SwitchingProviders in DoubleCheck, so the lifecycle subject and the API
 * service are each created once per component and then shared. inject binds a new presenter first
 * and then fills the activity's fields through ActivityFieldInjector, and the presenter and the
 * activity receive the same cached lifecycle subject.
 */
package cn.dradaria.care.activities.import_contact;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityComponent;
import unnamed.ActivityModuleFactory;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LetterSortContactPresenter;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class ImportContactComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LifecycleHolder2 activityModule;

    private NetworkModule serviceModule;

    private AppComponent appComponent;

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

    public Builder setServiceModule(NetworkModule serviceModule) {
      this.serviceModule = NullChecks.requireNonNull(serviceModule);
      return this;
    }

    /**
     * Only the AppComponent is mandatory, because the user manager and the service dependency come
     * from it and have no default. It therefore goes through NullChecks.requireSet before the
     * component is made.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        this.activityModule = new LifecycleHolder2();
      }
      if (serviceModule == null) {
        this.serviceModule = new NetworkModule();
      }
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new ComponentImpl(activityModule, serviceModule, appComponent);
    }
  }

  private static final class ComponentImpl implements ActivityComponent {
    /**
     * This self reference is handed to the SwitchingProviders so their lazy get calls can read
     * this component's modules.
     */
    private final ComponentImpl self = this;

    private final LifecycleHolder2 activityModule;

    private final NetworkModule serviceModule;

    private final AppComponent appComponent;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;

    private Provider<NubiaCareApi> repositoryProvider;

    private ComponentImpl(LifecycleHolder2 activityModuleParam,
        NetworkModule serviceModuleParam, AppComponent appComponentParam) {
      this.activityModule = activityModuleParam;
      this.serviceModule = serviceModuleParam;
      this.appComponent = appComponentParam;
      initialize(activityModuleParam, serviceModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LifecycleHolder2 activityModuleParam,
        final NetworkModule serviceModuleParam, final AppComponent appComponentParam) {
      // DoubleCheck defers each switch case until its first get, then returns that same instance
      // on every later call.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider(self, 0));
      this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 1));
    }

    @Override
    public void inject(LetterSortContactActivity activity) {
      injectActivity(activity);
    }

    private LetterSortContactActivity injectActivity(LetterSortContactActivity instance) {
      // The presenter is bound before the fields are set. bindLifecycle is called separately for
      // the presenter and for the activity instead of going through a cached provider.
      PresenterBinder.bindPresenter(instance, createPresenter());
      ActivityFieldInjector.setRepository(instance, repositoryProvider.get());
      ActivityFieldInjector.setLifecycleProvider(instance, lifecycleProvider.get());
      // The user manager is fetched from the AppComponent on each inject, because no provider for
      // it exists in this component.
      ActivityFieldInjector.setUserManager(instance, NullChecks.requireNonNullComponent(appComponent.getUserManager()));
      ActivityFieldInjector.setLifecycleTransformer(instance, LifecycleTransformers.bindLifecycle(activityModule));
      return instance;
    }

    private LetterSortContactPresenter createPresenter() {
      return new LetterSortContactPresenter(ActivityModuleFactory.create(activityModule), LifecycleTransformers.bindLifecycle(activityModule), lifecycleProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ComponentImpl owner;

      private final int switchId;

      SwitchingProvider(ComponentImpl owner, int switchId) {
        this.owner = owner;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // switchId picks the binding. 0 builds the lifecycle subject from the NetworkModule, and 1
        // builds the API service from the NetworkModule plus the AppComponent's service
        // dependency. Any other id throws AssertionError.
        switch (switchId) {
          case 0:
          return (T) LifecycleProvideFactory.create(owner.serviceModule);

          case 1:
          return (T) ApiServiceFactory.create(owner.serviceModule, NullChecks.requireNonNullComponent(owner.appComponent.getServiceDependency()));

          default: throw new AssertionError(switchId);
        }
      }
    }
  }
}
