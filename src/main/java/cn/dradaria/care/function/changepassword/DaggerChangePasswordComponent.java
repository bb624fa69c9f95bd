/*
 * Builds the injector for ChangePasswordActivity from the app-wide AppComponent. The builder
 * requires an AppComponent and creates a default NetworkModule. The built component sets the
 * activity's user manager directly from AppComponent. It sets the ApiService from a provider that
 * builds it lazily and keeps it for the life of the component.
 */
package cn.dradaria.care.function.changepassword;

import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

final class DaggerChangePasswordComponent {

  public static ChangePasswordComponentBuilder builder() {
    return new ChangePasswordComponentBuilder();
  }

  private static final class ChangePasswordComponentImpl implements ChangePasswordComponent {
    private final NetworkModule module;

    private final AppComponent appComponent;

    /**
     * Handed to providers so they can reach this component's module and AppComponent when first
     * asked for a value.
     */
    private final ChangePasswordComponentImpl self = this;

    private Provider<ApiService> passwordServiceProvider;

    private ChangePasswordComponentImpl(NetworkModule module, AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.module = module;
      initialize(module, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule module, final AppComponent appComponentParam) {
      // DoubleCheck builds the ApiService on the first get() and returns that same instance
      // afterwards for this component; each initView builds a new component and so a fresh
      // service.
      this.passwordServiceProvider =
          DoubleCheck.provider(
              new ChangePasswordProvider<ApiService>(self, 0));
    }

    @Override
    public void inject(ChangePasswordActivity activity) {
      injectChangePasswordActivity(activity);
    }

    private ChangePasswordActivity injectChangePasswordActivity(
        ChangePasswordActivity instance) {
      ChangePasswordFieldInjector.setUserManager(instance, NullChecks.requireNonNullComponent(appComponent.userManager()));
      ChangePasswordFieldInjector.setPasswordService(instance, passwordServiceProvider.get());
      return instance;
    }

    private static final class ChangePasswordProvider<T> implements Provider<T> {
      private final ChangePasswordComponentImpl componentImpl;

      private final int providerId;

      ChangePasswordProvider(
          ChangePasswordComponentImpl componentImpl, int providerId) {
        this.componentImpl = componentImpl;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // providerId selects what to build: only 0, the ApiService made from NetworkModule and the
        // app's API client, is defined, and any other id throws AssertionError.
        switch (providerId) {
          case 0:
            return (T) ApiServiceFactory.provideApiService(componentImpl.module, NullChecks.requireNonNullComponent(componentImpl.appComponent.apiClient()));
          default:
            throw new AssertionError(providerId);
        }
      }
    }
  }

  static final class ChangePasswordComponentBuilder {
    private NetworkModule module;

    private AppComponent appComponent;

    private ChangePasswordComponentBuilder() {
    }

    public ChangePasswordComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    public ChangePasswordComponent build() {
      // The builder has no setter for the module, so it is always a default NetworkModule;
      // AppComponent has no default and must have been set.
      if (module == null) {
        this.module = new NetworkModule();
      }
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new ChangePasswordComponentImpl(module, appComponent);
    }
  }
}
