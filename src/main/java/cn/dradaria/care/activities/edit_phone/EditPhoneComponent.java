/*
 * Wires EditPhoneActivity to its dependencies. The Builder collects the activity's
 * LifecycleHolder2, a NetworkModule and the app component, and build() creates
 * EditPhoneComponentImpl. inject() builds a presenter from the view, a lifecycle transformer, a
 * lifecycle subject, the API service and the app's UserManager and database, binds it to the
 * activity, and fills the activity's userManager and database fields through EditPhoneInjector.
 * The lifecycle subject and API service come from SwitchingProvider, wrapped so each is created
 * once per component instance.
 */
package cn.dradaria.care.activities.edit_phone;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.EditPhonePresenter;
import unnamed.EditPhoneSubcomponent;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import unnamed.NubiaCareApi;
import javax.inject.Provider;

/**
 * Builds the injector for EditPhoneActivity. It binds a new presenter and fills userManager and
 * database from the app component.
 */
public final class EditPhoneComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * self is handed to each SwitchingProvider so the providers can reach providerModule and
   * parentComponent.
   */
  private static final class EditPhoneComponentImpl implements EditPhoneSubcomponent {
    private final EditPhoneComponentImpl self = this;

    private final LifecycleHolder2 activityModule;

    private final NetworkModule providerModule;

    private final AppComponent parentComponent;

    /**
     * Memoized through DoubleCheck in initialize, so every get() on one component returns the same
     * lifecycle subject; a component built in another onCreate gets its own.
     */
    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;

    /**
     * Cached the same way as lifecycleProvider; the API service is built lazily on the first
     * get(), from the app component's Retrofit instance.
     */
    private Provider<NubiaCareApi> repository;

    private EditPhoneComponentImpl(LifecycleHolder2 activityModuleParam,
        NetworkModule providerModuleParam, AppComponent parentComponentParam) {
      this.activityModule = activityModuleParam;
      this.providerModule = providerModuleParam;
      this.parentComponent = parentComponentParam;
      initialize(activityModuleParam, providerModuleParam, parentComponentParam);

    }

    /**
     * Builds a fresh presenter on each call, but the lifecycle subject and API service it receives
     * are the cached ones. requireNonNullComponent guards the results of the app component's
     * userManager() and database().
     */
    private EditPhonePresenter editPhonePresenter() {
      return new EditPhonePresenter(ActivityModuleFactory.provideView(activityModule), LifecycleTransformers.bindLifecycle(activityModule), lifecycleProvider.get(), repository.get(), NullChecks.requireNonNullComponent(parentComponent.userManager()), NullChecks.requireNonNullComponent(parentComponent.database()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LifecycleHolder2 activityModuleParam,
        final NetworkModule providerModuleParam, final AppComponent parentComponentParam) {

  	  // The switch ids 0 and 1 must match the cases in SwitchingProvider.get(). An id with no case
  	  // throws AssertionError on the first get(), not here.
  	  this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 0));
  	  this.repository = DoubleCheck.provider(new SwitchingProvider<NubiaCareApi>(self, 1));

    }

    @Override
    public void inject(EditPhoneActivity activity) {
      injectEditPhoneActivity(activity);
    }

    @SuppressWarnings("unchecked")
    private EditPhoneActivity injectEditPhoneActivity(EditPhoneActivity instance) {
  	  // The presenter is bound before the fields are set. The presenter and userManager both get
  	  // their UserManager from the app component's userManager().
  	  PresenterBinder.bindPresenter(instance, this.editPhonePresenter());
  	  EditPhoneInjector.injectUserManager(instance, NullChecks.requireNonNullComponent(parentComponent.userManager()));
  	  EditPhoneInjector.injectDatabase(instance, NullChecks.requireNonNullComponent(parentComponent.database()));
  	  return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final EditPhoneComponentImpl componentImpl;

      /**
       * Selects which binding get() builds; this numbering is local to this component.
       */
      private final int switchId;

      SwitchingProvider(EditPhoneComponentImpl componentImpl, int switchId) {
        this.componentImpl = componentImpl;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchId) {
          case 0: 
          return (T) LifecycleProvideFactory.provideLifecycleSubject(componentImpl.providerModule);
          case 1: 
          return (T) ApiServiceFactory.provideApiService(componentImpl.providerModule, NullChecks.requireNonNullComponent(componentImpl.parentComponent.retrofit()));
          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  public static final class Builder {
    private LifecycleHolder2 activityModule;

    private NetworkModule providerModule;

    private AppComponent parentComponent;

    private Builder() {
    }

    public Builder setActivityModule(LifecycleHolder2 activityModule) {
      // Each setter rejects null through requireNonNull, so an omitted module is only handled in
      // build().
      this.activityModule = NullChecks.requireNonNull(activityModule);
      return this;
    }

    public Builder setProviderModule(NetworkModule providerModule) {
      this.providerModule = NullChecks.requireNonNull(providerModule);
      return this;
    }

    public Builder setParentComponent(AppComponent parentComponent) {
      this.parentComponent = NullChecks.requireNonNull(parentComponent);
      return this;
    }

    public EditPhoneSubcomponent build() {
      // Unset modules fall back to default instances: building without setActivityModule uses new
      // LifecycleHolder2() instead of the activity's own holder. The parent component has no
      // default, and requireSet fails when it is missing.
      if (activityModule == null) {
        this.activityModule = new LifecycleHolder2();
      }
      if (providerModule == null) {
        this.providerModule = new NetworkModule();
      }
      NullChecks.requireSet(parentComponent, AppComponent.class);
      return new EditPhoneComponentImpl(activityModule, providerModule, parentComponent);
    }
  }
}
