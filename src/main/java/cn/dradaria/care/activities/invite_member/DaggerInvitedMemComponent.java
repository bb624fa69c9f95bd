/*
 * Builds a per-activity dependency graph that fills the fields of InvitedMemActivity. Builder
 * collects an AppComponent, which is required, and a NetworkModule, which defaults when absent.
 * build() hands both to InvitedMemComponentImpl, and inject() passes an api service, a lifecycle
 * subject and the user manager into the activity through InvitedMemFieldInjector. The api service
 * and lifecycle subject are created lazily by SwitchingProvider on first get(), then cached by
 * DoubleCheck for the life of that component instance. The user manager is read from the
 * AppComponent on every inject.
 */
package cn.dradaria.care.activities.invite_member;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityInjector;
import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class DaggerInvitedMemComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class InvitedMemComponentImpl implements ActivityInjector {
    private Provider<ApiService> apiServiceProvider;
    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;
    /**
     * Self reference handed to each SwitchingProvider so it can reach networkModule and
     * appComponent.
     */
    private final InvitedMemComponentImpl componentImpl = this;
    private final NetworkModule networkModule;
    private final AppComponent appComponent;

    private void initialize(NetworkModule networkModule, AppComponent appComponent) {
      // DoubleCheck memoizes: the first get() runs the SwitchingProvider case and later calls
      // return the same object, so repeated inject calls on one component share one api service
      // and one lifecycle subject.
      apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
      lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
    }

    private InvitedMemActivity injectInvitedMemActivity(InvitedMemActivity activity) {
      InvitedMemFieldInjector.injectInviteApi(activity, apiServiceProvider.get());
      InvitedMemFieldInjector.injectLifecycle(activity, lifecycleProvider.get());
      // A null user manager from the AppComponent fails here instead of leaving the activity field
      // null.
      InvitedMemFieldInjector.injectUserInfo(activity,
          NullChecks.checkNotNullFromComponent(appComponent.getUserManager()));
      return activity;
    }

    @Override public void inject(InvitedMemActivity activity) {
      injectInvitedMemActivity(activity);
    }

    private InvitedMemComponentImpl(NetworkModule networkModule, AppComponent appComponent) {
      this.networkModule = networkModule;
      this.appComponent = appComponent;
      // initialize runs after both fields are set, since the providers read networkModule and
      // appComponent when first asked.
      initialize(networkModule, appComponent);
    }

    // Creates the dependency selected by id: 0 for the api service, 1 for the lifecycle subject.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final InvitedMemComponentImpl componentImpl;
      private final int id;

      SwitchingProvider(InvitedMemComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override public T get() {
        switch (id) {
          case 0:
            return (T) ApiServiceFactory.provideApiService(componentImpl.networkModule,
                NullChecks.checkNotNullFromComponent(componentImpl.appComponent.getApiClient()));
          case 1:
            return (T) LifecycleProvideFactory.provideLifecycleSubject(componentImpl.networkModule);
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder {
    private NetworkModule networkModule;
    private AppComponent appComponent;

    public Builder setAppComponent(AppComponent appComponent) {
      // Null is rejected when it is set rather than later in build().
      this.appComponent = NullChecks.checkNotNull(appComponent);
      return this;
    }

    public Builder setAppModule(NetworkModule networkModule) {
      this.networkModule = NullChecks.checkNotNull(networkModule);
      return this;
    }

    public ActivityInjector build() {
      // The network module is optional; a fresh NetworkModule is used when setAppModule was never
      // called.
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      // appComponent has no default, so build() fails here when setAppComponent was skipped.
      NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
      return new InvitedMemComponentImpl(networkModule, appComponent);
    }

    private Builder() {
    }
  }
}
