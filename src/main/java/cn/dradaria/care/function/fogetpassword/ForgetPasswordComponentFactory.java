/*
 * Dagger wiring for the reset screen: the builder takes the app-level AppComponent, creates a
 * NetworkModule when none is set, and builds an implementation whose inject call fills the
 * activity's apiService and accountStore. The ApiService comes from ApiServiceFactory using the
 * module and the app component's apiClient, and is wrapped in DoubleCheck so it is created once
 * and then reused within one component. The user manager is fetched from the app component again
 * on each inject.
 */
package cn.dradaria.care.function.fogetpassword;

import unnamed.ApiServiceFactory;
import unnamed.ApiService;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

final class ForgetPasswordComponentFactory {
  public static ForgetPasswordComponentBuilder newBuilder() {
    return new ForgetPasswordComponentBuilder();
  }

  static final class ForgetPasswordComponentBuilder {
    private NetworkModule module;

    private AppComponent appDependency;

    private ForgetPasswordComponentBuilder() {
    }

    public ForgetPasswordComponentBuilder setAppDependency(AppComponent appDependency) {
      // Rejects null at once, so build only has to check that this method was called.
      this.appDependency = NullChecks.requireNonNull(appDependency);
      return this;
    }

    public ForgetPasswordComponent build() {
      // The module is created here when still null, so callers need not supply one.
      if (this.module == null) {
        this.module = new NetworkModule();
      }

      NullChecks.requireSet(this.appDependency, AppComponent.class);
      return new ForgetPasswordComponentImpl(this.module, this.appDependency);
    }
  }

  private static final class ForgetPasswordComponentImpl implements ForgetPasswordComponent {
    private final NetworkModule moduleInstance;

    private final AppComponent dependencyInstance;

    /**
     * Field initializers run before the constructor body, so selfRef is already set when
     * initialize hands it to the provider.
     */
    private final ForgetPasswordComponentImpl selfRef = this;

    private Provider<ApiService> apiServiceProvider;

    private void initialize(final NetworkModule module, final AppComponent dep) {
      // DoubleCheck keeps the first result of get(), so every later injection from this component
      // receives the same ApiService.
      this.apiServiceProvider = DoubleCheck.provider(new ComponentProvider<>(selfRef, 0));
    }

    private ForgetPasswordActivity injectMembers(ForgetPasswordActivity instance) {
      ForgetPasswordInjector.injectApiService(instance, this.apiServiceProvider.get());
      ForgetPasswordInjector.injectAccountStore(instance, NullChecks.requireNonNullComponent(this.dependencyInstance.userManager()));
      return instance;
    }

    private ForgetPasswordComponentImpl(final NetworkModule module, final AppComponent dep) {
      this.moduleInstance = module;
      this.dependencyInstance = dep;
      this.initialize(module, dep);
    }

    @Override
    public void inject(ForgetPasswordActivity activity) {
      this.injectMembers(activity);
    }

    private static final class ComponentProvider<T> implements Provider<T> {
      private final ForgetPasswordComponentImpl owner;

      private final int providerId;

      ComponentProvider(final ForgetPasswordComponentImpl owner, final int providerId) {
        this.owner = owner;
        this.providerId = providerId;
      }

      @Override
      public T get() {
        // Id 0 is the only provider this component creates; any other id throws AssertionError.
        switch(this.providerId) {
          case 0:
            return (T)ApiServiceFactory.newInstance(this.owner.moduleInstance, NullChecks.requireNonNullComponent(this.owner.dependencyInstance.apiClient()));
          default:
            throw new AssertionError(this.providerId);
        }
      }
    }
  }
}
