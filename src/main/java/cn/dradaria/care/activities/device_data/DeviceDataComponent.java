/*
 * Hand-written injector that builds a DeviceDataPresenter and binds it to a DeviceDataActivity.
 * The Builder collects the lifecycle holder, network module and app component; it defaults the
 * first two when unset and requires the app component. The built implementation keeps two
 * providers wrapped in DoubleCheck, so the lifecycle subject and the API service are each made
 * once per component and shared by every presenter it creates. Each bind call creates a new
 * presenter from those providers, the lifecycle holder and services taken from the app component.
 */
package cn.dradaria.care.activities.device_data;

import dagger.internal.DoubleCheck;
import unnamed.NullChecks;
import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityModuleFactory;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.DeviceDataBinder;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;

import cn.dradaria.care.base.mvp.PresenterBinder;

public final class DeviceDataComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LifecycleHolder2 lifecycleHolder;

    private NetworkModule networkModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder lifecycleHolder(LifecycleHolder2 lifecycleHolder) {
      // Each setter rejects null through checkNotNull, so a part can only be left unset by not
      // calling its setter.
      this.lifecycleHolder = NullChecks.checkNotNull(lifecycleHolder);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.checkNotNull(appComponent);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = NullChecks.checkNotNull(networkModule);
      return this;
    }

    public DeviceDataBinder build() {
      // Only appComponent has no default; the lifecycle holder and network module are replaced
      // with new no-argument instances when not given.
      if (lifecycleHolder == null) {
        this.lifecycleHolder = new LifecycleHolder2();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DeviceDataComponentImpl(lifecycleHolder, networkModule, appComponent);
    }
  }

  private static final class DeviceDataComponentImpl implements DeviceDataBinder {
    private final DeviceDataComponentImpl self = this;

    private final AppComponent appComponent;

    private final LifecycleHolder2 lifecycleHolder;

    private final NetworkModule networkModule;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubject2Provider;

    private Provider<NubiaCareApi> apiServiceProvider;

    private DeviceDataComponentImpl(LifecycleHolder2 lifecycleHolderParam, NetworkModule networkModuleParam, AppComponent appComponentParam) {
      this.lifecycleHolder = lifecycleHolderParam;
      this.networkModule = networkModuleParam;
      this.appComponent = appComponentParam;
      initProviders(lifecycleHolderParam, networkModuleParam, appComponentParam);
    }

    private DeviceDataPresenter createPresenter() {
      // The view and lifecycle transformer come from the lifecycle holder on every call. Picasso,
      // the database and the user manager come from the app component and are each checked for
      // null.
      return new DeviceDataPresenter(ActivityModuleFactory.provideView(lifecycleHolder), LifecycleTransformers.bindLifecycle(lifecycleHolder), lifecycleSubject2Provider.get(), NullChecks.checkNotNullFromComponent(appComponent.picasso()), NullChecks.checkNotNullFromComponent(appComponent.database()), NullChecks.checkNotNullFromComponent(appComponent.userManager()), apiServiceProvider.get());
    }

    private DeviceDataActivity injectActivity(DeviceDataActivity instance) {
      PresenterBinder.bindPresenter(instance, createPresenter());
      return instance;
    }

    private void initProviders(LifecycleHolder2 lifecycleHolderParam, NetworkModule networkModuleParam,
        AppComponent appComponentParam) {
      // DoubleCheck memoizes: the first get on each provider runs ProviderImpl, and later gets
      // return the same object. The ids 0 and 1 must match the cases in ProviderImpl.get.
      this.lifecycleSubject2Provider = DoubleCheck.provider(new ProviderImpl<>(self, 0));
      this.apiServiceProvider = DoubleCheck.provider(new ProviderImpl<>(self, 1));
    }

    @Override
    public void bind(DeviceDataActivity activity) {
      injectActivity(activity);
    }

    private static final class ProviderImpl<T> implements Provider<T> {
      private final DeviceDataComponentImpl component;

      private final int id;

      ProviderImpl(DeviceDataComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get( ) {
        // Any id other than 0 or 1 is a wiring error and throws AssertionError.
        switch (id) {
          case 0: return (T) LifecycleProvideFactory.provideLifecycle(component.networkModule);
          // Builds the API service from the network module and the app component's Retrofit
          // instance.
          case 1: return (T) ApiServiceFactory.provideApiService(component.networkModule, NullChecks.checkNotNullFromComponent(component.appComponent.retrofit()));
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
