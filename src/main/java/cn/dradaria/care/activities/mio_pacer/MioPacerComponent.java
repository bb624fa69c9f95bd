/*
 * Assembles the pacer screen's dependencies. The Builder collects a lifecycle module, a network
 * module and the app component; build supplies fresh defaults for the first two when their setters
 * were not called, while the app component has no default. ComponentImpl then creates two memoized
 * providers, one for the lifecycle subject and one for the API service. inject hands the activity
 * a new presenter plus the user manager and database taken from the app component. Because the
 * providers are wrapped in DoubleCheck, every presenter made by one component shares one lifecycle
 * subject and one API instance.
 */
package cn.dradaria.care.activities.mio_pacer;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import unnamed.MioPacerComponentContract;
import unnamed.MioPacerPresenter;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;

public final class MioPacerComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LifecycleHolder2 module;

    private NetworkModule networkModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MioPacerComponent.Builder setModule(LifecycleHolder2 module) {
      this.module = NullChecks.requireNonNull(module);
      return this;
    }

    public MioPacerComponent.Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    public MioPacerComponent.Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = NullChecks.requireNonNull(networkModule);
      return this;
    }

    /**
     * Thanks to the defaults below, setAppComponent is the only setter a caller must use. The
     * result is exposed only as the contract type.
     */
    public MioPacerComponentContract build() {
      if (module == null) {
        this.module = new LifecycleHolder2();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new ComponentImpl(module, networkModule, appComponent);
    }
  }

  private static final class ComponentImpl implements MioPacerComponentContract {
    private final AppComponent appComponentField;

    /**
     * Alias of this, handed to each ComponentProvider in initialize.
     */
    private final ComponentImpl self = this;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;

    private Provider<NubiaCareApi> dataSourceProvider;

    private final NetworkModule networkModuleField;

    private final LifecycleHolder2 moduleField;

    private void initialize(final LifecycleHolder2 module, final NetworkModule networkModule,
        final AppComponent appComponent){
      // DoubleCheck makes each provider compute its value on the first get and return that same
      // instance afterwards. Indices 0 and 1 select the branch in ComponentProvider.get.
      this.lifecycleProvider = DoubleCheck.provider(new ComponentProvider<LifecycleSubject2<ActivityEvent>>(self, 0));
      this.dataSourceProvider = DoubleCheck.provider(new ComponentProvider<NubiaCareApi>(self, 1));
    }

    /**
     * The presenter is bound before the fields are set. Session and database are fetched from the
     * app component again on every injection.
     */
    private MioPacerActivity injectMembers(MioPacerActivity instance) {
      PresenterBinder.bindPresenter(instance, createPresenter());
      MioPacerInjector.setSession(instance, NullChecks.requireNonNullComponent(appComponentField.getUserManager()));
      MioPacerInjector.setDatabase(instance, NullChecks.requireNonNullComponent(appComponentField.getDataBase()));
      return instance;
    }

    private MioPacerPresenter createPresenter() {
      // Builds a new presenter on every call. Lifecycle and API come from the memoized providers,
      // while the activity binding and lifecycle transformer come straight from the module.
      return new MioPacerPresenter(ActivityModuleFactory.provide(moduleField), LifecycleTransformers.bindLifecycle(moduleField), lifecycleProvider.get(), dataSourceProvider.get(), NullChecks.requireNonNullComponent(appComponentField.getUserManager()), NullChecks.requireNonNullComponent(appComponentField.getDataBase()));
    }

    @Override
    public void inject(MioPacerActivity target) {
      injectMembers(target);
    }

    private ComponentImpl(final LifecycleHolder2 module, final NetworkModule networkModule,
        final AppComponent appComponent){
      this.appComponentField = appComponent;
      this.moduleField = module;
      this.networkModuleField = networkModule;
      // Runs last so the providers, once read, find networkModuleField and appComponentField
      // already assigned.
      initialize(module, networkModule, appComponent);
    }

    // Index 0 supplies the lifecycle subject, index 1 the API service.
    private static final class ComponentProvider<T> implements Provider<T> {
      private final ComponentImpl owner;

      private final int index;

      ComponentProvider(ComponentImpl owner, int index) {
        this.owner = owner;
        this.index = index;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Any index other than 0 or 1 raises AssertionError.
        switch (index) {
          case 0:
          return (T) (LifecycleProvideFactory.provide(owner.networkModuleField));
          case 1:
          return (T) (ApiServiceFactory.provide(owner.networkModuleField, NullChecks.requireNonNullComponent(owner.appComponentField.getApiClient())));
          default:
          throw new AssertionError(index);
        }
      }
    }
  }
}
