/*
 * Builds the objects for the app manager, app update and firmware update activities and fills
 * their fields when inject is called. A builder collects up to four dependencies, supplies
 * defaults for three of them and requires the AppComponent, then passes them all to a private
 * implementation. That implementation wraps three bindings in DoubleCheck providers, so the
 * lifecycle subject, the NubiaCareApi and the PreferenceStore are each created once per component
 * and shared by every presenter it makes, while each inject call builds a new presenter. The
 * bindings come from SwitchingProvider, which picks its factory call by a numeric id.
 */
package cn.dradaria.care.activities.morefunction;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import com.lk.baselibrary.MyApplication;

import unnamed.ContextModule;
import unnamed.ActivityModuleFactory;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.AppManagerPresenter;
import dagger.internal.DoubleCheck;
import unnamed.FirmwareUpdatePresenter;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import unnamed.MoreFunctionInjector;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import unnamed.PreferenceStore;
import unnamed.PreferencesHelperFactory;
import javax.inject.Provider;
import unnamed.UpgradeHelperProvider;

public final class MoreFunctionComponent {
  public static MoreFunctionComponentBuilder builder() {
    return new MoreFunctionComponentBuilder();
  }

  public static final class MoreFunctionComponentBuilder {
    /**
     * Filled by setActivityModule; the ContextModule goes into the activityModule field through
     * setContextModule.
     */
    private LifecycleHolder2 appModule;

    private AppComponent dependencies;

    private ContextModule activityModule;

    private NetworkModule networkModule;

    private MoreFunctionComponentBuilder() {
    }

    public MoreFunctionComponentBuilder setActivityModule(LifecycleHolder2 appModule) {
      this.appModule = NullChecks.requireNonNull(appModule);
      return this;
    }

    public MoreFunctionComponentBuilder setAppComponent(AppComponent dependencies) {
      this.dependencies = NullChecks.requireNonNull(dependencies);
      return this;
    }

    public MoreFunctionComponentBuilder setContextModule(ContextModule activityModule) {
      this.activityModule = NullChecks.requireNonNull(activityModule);
      return this;
    }

    public MoreFunctionComponentBuilder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = NullChecks.requireNonNull(networkModule);
      return this;
    }

    /**
     * Three modules fall back to defaults when unset: a new LifecycleHolder2, a ContextModule on
     * the application context and a new NetworkModule. The AppComponent has no default and is
     * checked with requireSet before the implementation is built, so setAppComponent must be
     * called before build.
     */
    public MoreFunctionInjector build() {
      if (appModule == null) {
        this.appModule = new LifecycleHolder2();
      }

      if (activityModule == null) {
        this.activityModule = new ContextModule(MyApplication.getAppContext());
      }

      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }

      NullChecks.requireSet(dependencies, AppComponent.class);
      return new MoreFunctionComponentImpl(appModule, activityModule, networkModule, dependencies);
    }
  }

  private static final class MoreFunctionComponentImpl implements MoreFunctionInjector {
    /**
     * Passed to each SwitchingProvider so its get can read this component's networkModule and
     * dependencies.
     */
    private final MoreFunctionComponentImpl self = this;

    private Provider<LifecycleSubject2<ActivityEvent>> provideLifecycleProvider;

    private Provider<NubiaCareApi> provideUpdateRepositoryProvider;

    private Provider<PreferenceStore> providesUpgradeConfigProvider;

    private final LifecycleHolder2 appModule;

    private final NetworkModule networkModule;

    private final AppComponent dependencies;

    private final ContextModule activityModule;

    private MoreFunctionComponentImpl(LifecycleHolder2 appModuleParam,
        ContextModule activityModuleParam, NetworkModule networkModuleParam,
        AppComponent dependenciesParam) {

      this.appModule = appModuleParam;
      this.networkModule = networkModuleParam;
      this.dependencies = dependenciesParam;
      this.activityModule = activityModuleParam;
      // Fields are assigned before initialize so that any provider get, which reads them through
      // self, finds them set.
      initialize(appModuleParam, activityModuleParam, networkModuleParam, dependenciesParam);

    }

    /**
     * Each call builds a new presenter; the NubiaCareApi and PreferenceStore come from the cached
     * providers, while the helper, user manager and database are requested again on every call.
     */
    private AppUpdatePresenter newAppUpdatePresenter() {
      return new AppUpdatePresenter(provideUpdateRepositoryProvider.get(), UpgradeHelperProvider.provide(activityModule), NullChecks.requireNonNullComponent( dependencies.userManager()), NullChecks.requireNonNullComponent( dependencies.database()),providesUpgradeConfigProvider.get());
    }

    private AppManagerPresenter newAppManagerPresenter() {
      return new AppManagerPresenter(ActivityModuleFactory.create(appModule), LifecycleTransformers.bindLifecycle(appModule), provideLifecycleProvider.get(), provideUpdateRepositoryProvider.get(),NullChecks.requireNonNullComponent(dependencies.userManager()), NullChecks.requireNonNullComponent( dependencies.database()));
    }

    private FirmwareUpdatePresenter newFirmwarePresenter() {
      return new FirmwareUpdatePresenter(provideUpdateRepositoryProvider.get(),NullChecks.requireNonNullComponent(dependencies.userManager()), NullChecks.requireNonNullComponent( dependencies.database()));
    }

    /**
     * DoubleCheck.provider caches: the first get calls the SwitchingProvider and later calls
     * return that same object, so ids 0, 1 and 2 each yield one instance for the lifetime of this
     * component.
     */
    private void initialize(LifecycleHolder2 appModuleParam, ContextModule activityModuleParam,
        NetworkModule networkModuleParam, AppComponent dependenciesParam) {

      this.provideLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 0));
      this.provideUpdateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NubiaCareApi>(self, 1));
      this.providesUpgradeConfigProvider= DoubleCheck.provider(new SwitchingProvider<PreferenceStore>(self, 2));
    }

    private AppManagerActivity injectAppManagerActivity(AppManagerActivity instance) {
      // The presenter is attached through PresenterBinder before Picasso is assigned; Picasso
      // comes from the AppComponent, not from this component's own providers.
      PresenterBinder.bindPresenter(instance, newAppManagerPresenter());
      AppManagerActivityInjector.injectPicasso(instance, NullChecks.requireNonNullComponent( dependencies.picasso()));
      return instance;
    }

    private AppUpdateActivity injectAppUpdateActivity(AppUpdateActivity instance) {
      AppUpdateActivityInjector.injectAppUpdatePresenter(instance, newAppUpdatePresenter());
      return instance;
    }

    private FirmwareUpdateActivity injectFirmwareUpdateActivity(
        FirmwareUpdateActivity instance) {
      FirmwareUpdateActivityInjector.injectFirmwarePresenter(instance, newFirmwarePresenter());
      return instance;
    }

    /**
     * Each inject overload delegates to its private inject method and ignores the returned
     * instance.
     */
    @Override
    public void inject(FirmwareUpdateActivity activity) {
      injectFirmwareUpdateActivity(activity);
    }

    @Override
    public void inject(AppUpdateActivity activity) {
      injectAppUpdateActivity(activity);
    }

    @Override
    public void inject(AppManagerActivity activity) {
      injectAppManagerActivity(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final MoreFunctionComponentImpl component;

      private final int id;

      SwitchingProvider(MoreFunctionComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id fixed at construction chooses the factory: 0 for the lifecycle subject, 1 for the
        // NubiaCareApi built from networkModule and the AppComponent's Retrofit, and 2 for the
        // PreferenceStore. Any other id throws AssertionError, so a new binding needs both a case
        // here and a matching id in initialize.
        switch (id) {
          case 0: // provideLifecycleProvider
          return (T) LifecycleProvideFactory.create(component.networkModule);

          case 1: // provideUpdateRepositoryProvider
          return (T) ApiServiceFactory.create(component.networkModule, NullChecks.requireNonNullComponent(component.dependencies.retrofit()));

          case 2: // providesUpgradeConfigProvider
          return (T) PreferencesHelperFactory.create(component.networkModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
