/*
 * Builds the component that injects AboutActivity. The builder accepts a NetworkModule and
 * requires the app-wide component, and build() passes both to the private implementation.
 * Injection sets the user manager from the app component, then sets the API service taken from a
 * DoubleCheck-wrapped provider. That provider builds the service with ApiServiceFactory.create
 * from the module and the app component's API client.
 */
package cn.dradaria.care.function.about_us;

import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.ApiServiceFactory;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;

final class AboutActivityComponentFactory {
  public static AboutActivityComponentBuilder builder() {
    return new AboutActivityComponentBuilder();
  }

  static final class AboutActivityComponentBuilder {
    private NetworkModule module;

    private AppComponent appComponent;

    /**
     * An unset module becomes a new NetworkModule, but the app component is only checked and gets
     * no default, so setAppComponent must come first.
     */
    public AboutActivityComponent build() {
      if(module == null) {
        this.module = new NetworkModule();
      }
      NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AboutActivityComponentImpl(module, appComponent);
    }

    /**
     * Both setters reject null through checkNotNull and return the builder so calls can be
     * chained.
     */
    public AboutActivityComponentBuilder setModule(NetworkModule module) {
      this.module = NullChecks.checkNotNull(module);
      return this;
    }

    public AboutActivityComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.checkNotNull(appComponent);
      return this;
    }

    private AboutActivityComponentBuilder() {
    }

  }

  private static final class AboutActivityComponentImpl implements AboutActivityComponent {
    private Provider<NubiaCareApi> databaseProvider;

    private final AboutActivityComponentImpl self = this;

    private final AppComponent appComponent;

    private final NetworkModule module;

    private AboutActivityComponentImpl(NetworkModule module, AppComponent appComponent) {
      this.appComponent = appComponent;
      this.module = module;
      initialize(module, appComponent);
    }

    private void initialize(final NetworkModule module, final AppComponent appComponent) {
      // Wrapping the provider in DoubleCheck means the first service it builds is reused for every
      // later injection by this component.
      this.databaseProvider = DoubleCheck.provider(new AboutActivityComponentFactory.AboutActivityComponentImpl.InstanceProvider<NubiaCareApi>(self, 0));
    }

    @Override
    public void inject(AboutActivity activity) {
      injectActivity(activity);
    }

    /**
     * The activity's database field receives the API service from the cached provider rather than
     * anything from the app component's database.
     */
    private AboutActivity injectActivity(AboutActivity instance) {
      AboutActivityInjector.setRouter(instance, NullChecks.checkNotNullFromComponent(appComponent.userManager()));
      AboutActivityInjector.setDatabase(instance, databaseProvider.get());
      return instance;
    }

    /**
     * Only id 0 is handled, and it builds the API service from the component's module and API
     * client; any other id throws an AssertionError with the id.
     */
    private static final class InstanceProvider<T> implements Provider<T> {
      private final AboutActivityComponentFactory.AboutActivityComponentImpl component;

      private final int id;

      InstanceProvider(AboutActivityComponentFactory.AboutActivityComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch(id) {
          case 0: {
            return (T) ApiServiceFactory.create(component.module, NullChecks.checkNotNullFromComponent(component.appComponent.apiClient()));
          }
          default: {
            throw new AssertionError(id);
          }
        }
      }
    }
  }
}
