/*
 * Wires FriendActivity's dependencies by hand in the style of a Dagger component. The builder
 * collects a required AppComponent plus optional network and lifecycle modules, which default to
 * new instances, and build returns an injector. inject builds a FriendPresenter from the lifecycle
 * host's view and lifecycle, a cached API object, and the app's user manager and database. It
 * attaches that presenter to the view, then stores it in the activity along with Picasso, the user
 * manager and the database.
 */
package cn.dradaria.care.chat.friend;

import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;

final class FriendComponent {

  public static FriendComponent.FriendComponentBuilder builder() {
    return new FriendComponent.FriendComponentBuilder();
  }

  static final class FriendComponentBuilder {
    private NetworkModule networkModule;

    private FriendLifecycleHost lifecycleModule;

    private AppComponent appComponent;

    public FriendComponent.FriendComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    public FriendInjector build() {
      if (this.networkModule == null) {
        this.networkModule = new NetworkModule();
      }

      if (this.lifecycleModule == null) {
        // The no-argument host carries no view or lifecycle of its own. FriendActivity passes its
        // own host, whose view and lifecycle the presenter needs.
        this.lifecycleModule = new FriendLifecycleHost();
      }

      // Fails here if appComponent was never set, since every injected dependency comes from it.
      NullChecks.requireSet(this.appComponent, AppComponent.class);
      return new FriendComponent.FriendComponentImpl( this.networkModule, lifecycleModule, this.appComponent);
    }

    public FriendComponent.FriendComponentBuilder lifecycleModule(
        FriendLifecycleHost lifecycleModule) {
      this.lifecycleModule = NullChecks.requireNonNull(lifecycleModule);
      return this;
    }

    private FriendComponentBuilder() {}
  }

  private static final class FriendComponentImpl
      implements FriendInjector {
    private final NetworkModule friendModule;

    private final FriendLifecycleHost lifecycleModule;

    private final FriendComponentImpl self = this;

    private Provider<NubiaCareApi> presenterProvider;

    private final AppComponent appComponent;

    private void initialize(NetworkModule networkModule,FriendLifecycleHost lifecycleModule,AppComponent appComponent) {
      // DoubleCheck caches the first result, so the API object is created once per component and
      // shared by every presenter that component builds.
      this.presenterProvider = DoubleCheck.provider(new FriendValueProvider<>(self, 0));
    }

    private FriendComponentImpl( NetworkModule networkModule,FriendLifecycleHost lifecycleModule,AppComponent appComponent) {
      this.lifecycleModule = lifecycleModule;
      this.friendModule = networkModule;
      this.appComponent = appComponent;

      this.initialize(networkModule,lifecycleModule,appComponent);
    }

    private FriendPresenter injectPresenter(FriendPresenter instance) {
      FriendPresenterAttacher.attach(instance);
      return instance;
    }

    private FriendActivity injectActivity(FriendActivity instance) {
      // The presenter is built first, and building it runs attachView, which already hands the
      // same instance to the activity through setPresenter.
      FriendActivityInjector.setPresenter(
              instance, buildPresenter());
      FriendActivityInjector.setPicasso(instance, NullChecks.requireNonNullComponent(this.appComponent.getPicasso()));
      FriendActivityInjector.setChatRepository(
              instance, NullChecks.requireNonNullComponent(this.appComponent.getUserManager()));
      FriendActivityInjector.setDatabase(
              instance, NullChecks.requireNonNullComponent(this.appComponent.getDatabase()));
      return instance;
    }

    @Override
    public void inject(FriendActivity friendActivity) {
      injectActivity(friendActivity);
    }

    private FriendPresenter buildPresenter() {
      return injectPresenter(
          FriendPresenterFactory.create(
              FriendViewFactory.provideView(this.lifecycleModule),
              FriendLifecycleFactory.provideLifecycle(this.lifecycleModule),
              this.presenterProvider.get(),
                  NullChecks.requireNonNullComponent(this.appComponent.getUserManager()),
                  NullChecks.requireNonNullComponent(this.appComponent.getDatabase())));
    }

    /**
     * Dispatches on switchId. Case 0 is the only valid one and builds the API from the network
     * module and the app's API client; any other ID throws AssertionError.
     */
    private static final class FriendValueProvider<T> implements Provider<T> {
      private final FriendComponentImpl component;

      private final int switchId;

      FriendValueProvider(
          FriendComponentImpl component, int switchId) {
        this.component = component;
        this.switchId = switchId;
      }

      @Override
      public T get() {
        if (this.switchId != 0) {
          throw new AssertionError(this.switchId);
        }
        return (T)
            ApiServiceFactory.provideApi(this.component.friendModule, NullChecks.requireNonNullComponent( this.component.appComponent.getApiClient()));
      }
    }
  }
}
