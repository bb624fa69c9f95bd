/*
 * Builds the dependency graph for the edit-child-details screen. The builder collects an activity
 * module, a network module and the app-wide component. The built component injects an
 * EditChildrenDetailActivity in a fixed order: it creates a presenter and binds it first, then
 * sets the device store, database and Picasso fields. The presenter is assembled from the activity
 * module's view and lifecycle, two cached providers, and services taken from the app component.
 */
package cn.dradaria.care.activities.children_detail;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityComponent2;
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

public final class ChildrenDetailComponent {
  /**
   * Each inject call builds a new presenter. The lifecycle provider and ApiService, however, are
   * created once per component instance and then shared.
   */
  private static final class ChildrenDetailComponentImpl implements ActivityComponent2 {
    private final LifecycleHolder2 activityModule;

    private final NetworkModule networkModule;

    /**
     * Passed to every InstanceProvider so that a provider can reach networkModule and appComponent
     * when get() is called, instead of copying them at construction.
     */
    private final ChildrenDetailComponentImpl componentImpl = this;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;

    private Provider<ApiService> apiServiceProvider;

    private final AppComponent appComponent;

    private ChildrenDetailComponentImpl(LifecycleHolder2 activityModuleParam,
        NetworkModule networkModuleParam, AppComponent appComponentParam) {
      this.activityModule = activityModuleParam;
      this.networkModule = networkModuleParam;
      this.appComponent = appComponentParam;
      // Safe to run last because the providers read the module fields only inside get(), which is
      // after construction has finished.
      initialize(activityModuleParam, networkModuleParam, appComponentParam);
    }

    private EditChildrenDetailPresenter createPresenter() {
      // Picasso, the device info source and the database are fetched from appComponent on every
      // call and must be non-null. The lifecycle provider and ApiService come from the cached
      // providers, so all presenters built by one component share them.
      return new EditChildrenDetailPresenter(ActivityModuleFactory.provideView(activityModule), LifecycleTransformers.provideLifecycle(activityModule), lifecycleProvider.get(), NullChecks.checkNotNullFromComponent(appComponent.picasso()), apiServiceProvider.get(), NullChecks.checkNotNullFromComponent(appComponent.deviceInfoSource()), NullChecks.checkNotNullFromComponent(appComponent.database()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LifecycleHolder2 activityModuleParam,
        final NetworkModule networkModuleParam, final AppComponent appComponentParam) {
      // DoubleCheck keeps the first get() result and returns it on later calls. Id 0 selects the
      // lifecycle branch in InstanceProvider.get and id 1 selects the ApiService branch.
      this.lifecycleProvider = DoubleCheck.provider(new InstanceProvider<LifecycleSubject2<ActivityEvent>>(componentImpl, 0));
      this.apiServiceProvider = DoubleCheck.provider(new InstanceProvider<ApiService>(componentImpl, 1));
    }

    @Override
    public void inject(EditChildrenDetailActivity editChildrenDetailActivity) {
      injectEditChildrenDetailActivity(editChildrenDetailActivity);
    }

    private EditChildrenDetailActivity injectEditChildrenDetailActivity(
        EditChildrenDetailActivity instance) {
      // The presenter is bound before the three field injections, so the activity's presenter is
      // already set when its other dependencies arrive.
      PresenterBinder.bindPresenter(instance, createPresenter());
      EditChildrenDetailInjector.injectDeviceInfoStore(instance, NullChecks.checkNotNullFromComponent(appComponent.deviceInfoSource()));
      EditChildrenDetailInjector.injectDatabase(instance, NullChecks.checkNotNullFromComponent(appComponent.database()));
      EditChildrenDetailInjector.injectPicasso(instance, NullChecks.checkNotNullFromComponent(appComponent.picasso()));
      return instance;
    }

    /**
     * A single provider class serves both bindings, switching on id. Any id other than 0 or 1
     * throws an AssertionError carrying that id.
     */
    private static final class InstanceProvider<T> implements Provider<T> {
      private final int id;

      private final ChildrenDetailComponentImpl componentImpl;

      InstanceProvider(ChildrenDetailComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          return (T) LifecycleProvideFactory.provideLifecycleProvider(componentImpl.networkModule);

          case 1:
          // Building the ApiService needs the app component's API client, which is checked to be
          // non-null before use.
          return (T) ApiServiceFactory.provideApiService(componentImpl.networkModule, NullChecks.checkNotNullFromComponent(componentImpl.appComponent.apiClient()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Each setter rejects null through checkNotNull and returns the builder so calls can be chained.
   */
  public static final class ChildrenDetailComponentBuilder {
    private LifecycleHolder2 activityModule;

    private NetworkModule networkModule;

    private AppComponent appComponent;

    private ChildrenDetailComponentBuilder() {
    }

    public ChildrenDetailComponentBuilder setActivityModule(
        LifecycleHolder2 activityModuleParam) {
      this.activityModule = NullChecks.checkNotNull(activityModuleParam);
      return this;
    }

    public ChildrenDetailComponentBuilder setAppComponent(
        AppComponent appComponentParam) {
      this.appComponent = NullChecks.checkNotNull(appComponentParam);
      return this;
    }

    public ChildrenDetailComponentBuilder setNetworkModule(NetworkModule networkModuleParam) {
      this.networkModule = NullChecks.checkNotNull(networkModuleParam);
      return this;
    }

    /**
     * The two modules are optional and fall back to fresh default instances, but appComponent is
     * required. For example, builder().setAppComponent(c).build() gets a new LifecycleHolder2 and
     * a new NetworkModule, while builder().build() fails in requireSet.
     */
    public ActivityComponent2 build() {
      if (activityModule == null) {
        this.activityModule = new LifecycleHolder2();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new ChildrenDetailComponentImpl(activityModule, networkModule, appComponent);
    }
  }

  /**
   * Every call returns a new, empty builder.
   */
  public static ChildrenDetailComponentBuilder builder() {
    return new ChildrenDetailComponentBuilder();
  }
}
