/*
 * Builds the dependencies of SubmitApplicationActivity by hand through a fluent builder. build
 * fills in default network and activity modules, requires the app component and creates the
 * implementation. Its inject writes four fields through SubmitApplicationInjector. The API service
 * and the lifecycle provider come from DoubleCheck-wrapped providers, so each component instance
 * makes each of them once and then reuses it. ProviderFactory picks the object to create by index.
 */
package cn.dradaria.care.activities.submit_application;

import com.trello.rxlifecycle4.android.ActivityEvent;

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
import unnamed.SubmitApplicationActivityComponent;

public final class SubmitApplicationComponent {

  public static SubmitApplicationComponentBuilder builder() {
    return new SubmitApplicationComponentBuilder();
  }

  public static final class SubmitApplicationComponentBuilder {
    private NetworkModule networkModule;
    private LifecycleHolder2 activityModule;
    private AppComponent applicationComponent;

    public SubmitApplicationComponentBuilder activityModule(LifecycleHolder2 module) {
      // Each setter passes its argument through NullChecks.checkNotNull and returns the builder
      // for chaining.
      this.activityModule = NullChecks.checkNotNull(module);
      return this;
    }

    public SubmitApplicationComponentBuilder applicationComponent(AppComponent component) {
      this.applicationComponent = NullChecks.checkNotNull(component);
      return this;
    }

    public SubmitApplicationComponentBuilder networkModule(NetworkModule module) {
      this.networkModule = NullChecks.checkNotNull(module);
      return this;
    }

    /**
     * Only applicationComponent has no default, e.g. builder().applicationComponent(app).build()
     * still works with a new NetworkModule and a no-argument LifecycleHolder2.
     */
    public SubmitApplicationActivityComponent build() {
      if(this.networkModule == null) {
        this.networkModule = new NetworkModule();
      }

      if(this.activityModule == null) {
        this.activityModule = new LifecycleHolder2();
      }

      NullChecks.checkBuilderRequirement(this.applicationComponent, AppComponent.class);
      return new SubmitApplicationComponentImpl(this.networkModule, this.activityModule, this.applicationComponent);
    }

    private SubmitApplicationComponentBuilder() {}
  }

  private static final class SubmitApplicationComponentImpl implements SubmitApplicationActivityComponent {
    /**
     * Handed to each ProviderFactory so a factory can read this instance's modules and app
     * component.
     */
    private final SubmitApplicationComponentImpl self;
    private Provider<NubiaCareApi> loadApiServiceProvider;
    private Provider<LifecycleSubject2<ActivityEvent>> provideLifecycleProvider;
    private final NetworkModule networkModule;
    private final LifecycleHolder2 activityModule;
    private final AppComponent applicationComponent;

    private SubmitApplicationComponentImpl(NetworkModule networkModuleParam, LifecycleHolder2 activityModuleParam, AppComponent applicationComponentParam) {
      this.self = this;
      this.networkModule = networkModuleParam;
      this.applicationComponent = applicationComponentParam;
      this.activityModule = activityModuleParam;
      this.initialize(networkModuleParam, activityModuleParam, applicationComponentParam);
    }

    private void initialize(NetworkModule networkModuleParam, LifecycleHolder2 activityModuleParam, AppComponent applicationComponentParam) {
      // Index 0 makes the API service and 1 the lifecycle provider; these must match the switch in
      // ProviderFactory.get. DoubleCheck keeps the first value it gets and returns it on later
      // calls.
      this.loadApiServiceProvider = DoubleCheck.provider(new ProviderFactory<NubiaCareApi>(this.self, 0));
      this.provideLifecycleProvider = DoubleCheck.provider(new ProviderFactory<LifecycleSubject2<ActivityEvent>>(this.self, 1));
    }

    @Override
    public void inject(SubmitApplicationActivity activity) {
      this.injectMainActivity(activity);
    }

    /**
     * deviceManager and lifecycleEventSource are not cached: the user manager is fetched from the
     * app component and bindLifecycle is called again on every injection.
     */
    private SubmitApplicationActivity injectMainActivity(SubmitApplicationActivity instance) {
      SubmitApplicationInjector.setApiService(instance, this.loadApiServiceProvider.get());
      SubmitApplicationInjector.setLifecycleProvider(instance, this.provideLifecycleProvider.get());
      SubmitApplicationInjector.setDeviceManager(instance, NullChecks.requireNonNullComponent(this.applicationComponent.userManager()));
      SubmitApplicationInjector.setLifecycleEventSource(instance, LifecycleTransformers.bindLifecycle(this.activityModule));
      return instance;
    }

    private static final class ProviderFactory<T> implements Provider<T> {
      private final SubmitApplicationComponentImpl component;
      private final int index;

      ProviderFactory(SubmitApplicationComponentImpl component, int index) {
        this.component = component;
        this.index = index;
      }

      @Override
      public T get() {
        switch(this.index) {
          case 0:
            // The API service is built from the network module and the app component's apiClient.
            return (T)ApiServiceFactory.loadApiService(this.component.networkModule, NullChecks.requireNonNullComponent(this.component.applicationComponent.apiClient()));
          case 1:
            return (T)LifecycleProvideFactory.provideLifecycle(this.component.networkModule);
          default:
            // Only indexes 0 and 1 are created in initialize; any other index ends in an
            // AssertionError.
            throw new AssertionError(this.index);
        }
      }
    }
  }
}
