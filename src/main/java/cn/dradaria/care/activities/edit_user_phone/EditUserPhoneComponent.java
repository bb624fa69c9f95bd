/*
 * Wires EditUserPhoneActivity to its dependencies. The Builder takes a NetworkModule and the app
 * component. inject() sets the activity's presenter field to the app's UserManager and fills
 * repository and lifecycleProvider from cached providers. Unlike EditPhoneComponent, it builds no
 * presenter and needs no activity module. Its SwitchingProvider ids run the other way: 0 is the
 * API service and 1 is the lifecycle subject.
 */
package cn.dradaria.care.activities.edit_user_phone;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.EditUserPhoneSubcomponent;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import unnamed.NubiaCareApi;
import javax.inject.Provider;

public final class EditUserPhoneComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class EditUserPhoneComponentImpl implements EditUserPhoneSubcomponent {
    private final EditUserPhoneComponentImpl self = this;

    private final AppComponent parentComponent;

    private final NetworkModule providerModule;

    private Provider<NubiaCareApi> repository;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;

    private EditUserPhoneComponentImpl(NetworkModule providerModuleParam,
        AppComponent parentComponentParam) {
      this.parentComponent = parentComponentParam;
      this.providerModule = providerModuleParam;
      initialize(providerModuleParam, parentComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule providerModuleParam,
        final AppComponent parentComponentParam) {

  	  // DoubleCheck makes each get() on this component return one shared instance; the ids must
  	  // match the cases in SwitchingProvider.get().
  	  this.repository = DoubleCheck.provider(new SwitchingProvider<NubiaCareApi>(self, 0));
  	  this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 1));

    }

    @Override
    public void inject(EditUserPhoneActivity activity) {
      injectEditUserPhoneActivity(activity);
    }

    @SuppressWarnings("unchecked")
    private EditUserPhoneActivity injectEditUserPhoneActivity(EditUserPhoneActivity instance) {
  	  // The value comes from userManager(), so the field named presenter receives a UserManager.
  	  // requireNonNullComponent fails if the app component returns null.
  	  EditUserPhoneInjector.injectPresenter(instance, NullChecks.requireNonNullComponent(parentComponent.userManager()));
  	  // The first get() creates the API service from the app's Retrofit; later injections through
  	  // the same component reuse it.
  	  EditUserPhoneInjector.injectRepository(instance, repository.get());
  	  EditUserPhoneInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
  	  return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final EditUserPhoneComponentImpl componentImpl;

      private final int switchId;

      SwitchingProvider(EditUserPhoneComponentImpl componentImpl, int switchId) {
        this.componentImpl = componentImpl;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An id with no case throws AssertionError when get() is first called.
        switch (switchId) {
          case 0: 
          return (T) ApiServiceFactory.provideApiService(componentImpl.providerModule, NullChecks.requireNonNullComponent(componentImpl.parentComponent.retrofit()));
          case 1: 
          return (T) LifecycleProvideFactory.provideLifecycleSubject(componentImpl.providerModule);
          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  public static final class Builder {
    private NetworkModule providerModule;

    private AppComponent parentComponent;

    private Builder() {
    }

    public Builder setProviderModule(NetworkModule providerModule) {
      this.providerModule = NullChecks.requireNonNull(providerModule);
      return this;
    }

    public Builder setParentComponent(AppComponent parentComponent) {
      this.parentComponent = NullChecks.requireNonNull(parentComponent);
      return this;
    }

    public EditUserPhoneSubcomponent build() {
      // Only providerModule has a default. A missing parent component fails in requireSet before
      // any component is created.
      if (providerModule == null) {
        this.providerModule = new NetworkModule();
      }
      NullChecks.requireSet(parentComponent, AppComponent.class);
      return new EditUserPhoneComponentImpl(providerModule, parentComponent);
    }
  }
}
