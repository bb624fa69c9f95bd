/*
 * Builds the dependency graph for the photo screen and uses it to set up a TakePhotoActivity. A
 * Builder collects the network module, the activity lifecycle holder and the app-wide
 * AppComponent, and build() turns them into a TakePhotoInjector. Each inject call creates a fresh
 * TakePhotoPresenter and binds it to the activity, then copies Picasso, the user manager and the
 * database from AppComponent into the activity's fields. The lifecycle subject and the API service
 * come from SwitchingProvider instances wrapped in Dagger's DoubleCheck, so each is created on
 * first request and reused for the rest of that injector's life.
 */
package cn.dradaria.care.activities.take_photo;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

final class TakePhotoComponent {
 public static TakePhotoComponent.Builder builder() {
    return new TakePhotoComponent.Builder();
  }

  static final class Builder {
    private NetworkModule networkModule;

    private LifecycleHolder2 activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public  TakePhotoComponent.Builder activityModule(LifecycleHolder2 activityModule) {
      // Each setter rejects null at once, so a null module can only come from skipping the setter,
      // and build() handles that case.
      this.activityModule = NullChecks.requireNonNull(activityModule);
      return this;
    }

    public  TakePhotoComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    public  TakePhotoComponent.Builder networkModule(NetworkModule networkModule) {
      this.networkModule = NullChecks.requireNonNull(networkModule);
      return this;
    }

    /**
     * The network and activity modules fall back to default instances when not set; a missing
     * AppComponent makes requireSet fail, so appComponent is the one setter a caller must not
     * skip.
     */
    public TakePhotoInjector build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (activityModule == null) {
        this.activityModule = new LifecycleHolder2();
      }
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new TakePhotoComponent.TakePhotoComponentImpl(networkModule, activityModule, appComponent);
    }
  }

  private static final class TakePhotoComponentImpl implements TakePhotoInjector {
    /**
     * Handed to each SwitchingProvider so that the provider can read this instance's modules when
     * get() is first called.
     */
    private final TakePhotoComponent.TakePhotoComponentImpl self = this;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;

    private Provider<ApiService> apiProvider;

    private final NetworkModule networkModule;

    private final LifecycleHolder2 activityModule;

    private final AppComponent appComponent;

    private TakePhotoComponentImpl(NetworkModule networkModule, LifecycleHolder2 activityModule,
        AppComponent appComponentParam) {
      this.activityModule = activityModule;
      this.networkModule = networkModule;
      this.appComponent = appComponentParam;

      // initialize runs after the three final fields are assigned, so any later get() finds
      // networkModule and appComponent set.
      initialize(networkModule, activityModule, appComponentParam);

    }

    @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModule, final LifecycleHolder2 activityModule,
        final AppComponent appComponentParam) {
      // DoubleCheck keeps the first value its inner provider returns; ids 0 and 1 select the
      // branch in SwitchingProvider.get. Nothing is built here, only on the first get().
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 0));
      this.apiProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(self, 1));
    }

    @Override
    public void inject(TakePhotoActivity activity) {
      injectTakePhotoActivity(activity);
    }

    private TakePhotoActivity injectTakePhotoActivity(TakePhotoActivity instance) {
      // The presenter is bound first, then the three fields; each field value passes
      // requireNonNullComponent, which rejects a null returned by AppComponent.
      PresenterBinder.bindPresenter(instance, providePresenter());
      TakePhotoActivityInjector.injectPicasso(instance, NullChecks.requireNonNullComponent(appComponent.picasso()));
      TakePhotoActivityInjector.injectUserInfo(instance, NullChecks.requireNonNullComponent(appComponent.userManager()));
      TakePhotoActivityInjector.injectDatabase(instance, NullChecks.requireNonNullComponent(appComponent.database()));
      return instance;
    }

    private TakePhotoPresenter providePresenter() {
      // A new presenter is made per injection, but the lifecycle subject and API service passed in
      // are the cached instances of this injector, so every activity injected through one injector
      // shares them.
      return new TakePhotoPresenter(ActivityModuleFactory.provideView(activityModule), LifecycleTransformers.bindLifecycle(activityModule), lifecycleProvider.get(), apiProvider.get(), NullChecks.requireNonNullComponent(appComponent.userManager()), NullChecks.requireNonNullComponent(appComponent.database()));
    }
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final TakePhotoComponent.TakePhotoComponentImpl component;

      private final int id;

      SwitchingProvider(TakePhotoComponent.TakePhotoComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // id 0 yields the lifecycle subject built from the network module; id 1 yields the API
        // service built from the network module and the app's HTTP client; any other id is a
        // programming error and throws AssertionError.
        switch (id) {
          case 0:
          return (T) LifecycleProvideFactory.provide(component.networkModule);

          case 1:
          return (T) ApiServiceFactory.provide(component.networkModule, NullChecks.requireNonNullComponent(component.appComponent.httpClient()));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
