/*
 * Dagger-style wiring for the call-whitelist screen. The builder takes the app component and an
 * optional NetworkModule, and the injector fills CallWhiteListActivity's userInfo, apiService and
 * requestManager. The CareApi and the lifecycle subject come from two DoubleCheck-wrapped indexed
 * providers, so each is created on first use and reused by that component. The activity builds a
 * new component in each onCreate, so these instances belong to one activity.
 */
package cn.dradaria.care.activities.white_list;

import dagger.internal.DoubleCheck;
import unnamed.NullChecks;
import javax.inject.Provider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.CallWhiteListInjector;
import unnamed.CareApi;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;

public final class CallWhiteListComponent {

  public static CallWhiteListComponentBuilder builder() {
    return new CallWhiteListComponentBuilder();
  }

  public static final class CallWhiteListComponentBuilder {
    /**
     * Optional; build substitutes a new NetworkModule when it is unset.
     */
    private NetworkModule module;

    private AppComponent appComponent;

    private CallWhiteListComponentBuilder() {
    }

    public CallWhiteListComponentBuilder module(NetworkModule module) {
      this.module = NullChecks.checkNotNull(module);
      return this;
    }

    public CallWhiteListComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing NetworkModule is replaced with a new one. appComponent has no default and is
     * checked by NullChecks.checkBuilderRequirement.
     */
    public CallWhiteListInjector build() {
      if (module == null) {
        this.module = new NetworkModule();
      }

      NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CallWhiteListComponentImpl(module, appComponent);
    }
  }

  private static final class CallWhiteListComponentImpl implements CallWhiteListInjector {
    /**
     * Self-reference passed to each provider so get() can read module and appComponent.
     */
    private final CallWhiteListComponentImpl componentImpl = this;

    private final AppComponent appComponent;

    private final NetworkModule module;

    private Provider<CareApi> apiServiceProvider;

    private Provider<LifecycleSubject2<ActivityEvent>> requestManagerProvider;

    private void initialize(final NetworkModule moduleParam, final AppComponent appComponentParam) {
      // Index 0 builds the CareApi from the module and the app's HTTP client; index 1 builds the
      // lifecycle subject from the module. DoubleCheck makes each a single instance per component.
      this.apiServiceProvider = DoubleCheck.provider(new CallWhiteListProvider<CareApi>(componentImpl, 0));
      this.requestManagerProvider = DoubleCheck.provider(new CallWhiteListProvider<LifecycleSubject2<ActivityEvent>>(componentImpl, 1));
    }

    private CallWhiteListActivity injectCallWhiteListActivity(CallWhiteListActivity instance) {
      // userInfo is requested from the app component on every inject; only the two providers cache
      // their results.
      CallWhiteListFieldInjector.setUserInfo(instance, NullChecks.checkNotNullFromComponent(appComponent.userManager()));
      CallWhiteListFieldInjector.setApiService(instance, apiServiceProvider.get());
      CallWhiteListFieldInjector.setRequestManager(instance, requestManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(CallWhiteListActivity activity) {
      injectCallWhiteListActivity(activity);
    }

    private CallWhiteListComponentImpl(final NetworkModule moduleParam, final AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.module = moduleParam;
      // initialize only creates the providers; module and appComponent are read later, when get()
      // first runs during injection.
      initialize(moduleParam, appComponentParam);
    }

    private static final class CallWhiteListProvider<T> implements Provider<T> {
      private final CallWhiteListComponentImpl componentImpl;

      private final int index;

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An index with no case throws AssertionError, so any new provider needs a matching case
        // here.
        switch (index) {
          case 0:
          return (T) ApiServiceFactory.create(componentImpl.module, NullChecks.checkNotNullFromComponent(componentImpl.appComponent.httpClient()));

          case 1:
          return (T) LifecycleProvideFactory.create(componentImpl.module);

          default: throw new AssertionError(index);
          
        }
      }

      CallWhiteListProvider(final CallWhiteListComponentImpl componentImpl, int index) {
        this.componentImpl = componentImpl;
        this.index = index;
      }
    }
  }
}
