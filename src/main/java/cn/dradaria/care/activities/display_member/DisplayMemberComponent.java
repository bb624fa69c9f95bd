/*
 * Assembles the member screen's presenter and hands it to DisplayMemberActivity. The builder takes
 * the activity holder, the network module and the app-wide component; the first two are replaced
 * by new default instances when left unset, and the app component is checked with
 * checkBuilderRequirement. Each inject call builds a new DisplayMemberPresenter and binds it to
 * the activity through PresenterBinder. The presenter gets its view and one lifecycle from the
 * holder, shared objects from the app component, and two cached providers.
 */
package cn.dradaria.care.activities.display_member;

import cn.dradaria.care.base.mvp.PresenterBinder;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityModuleFactory;
import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.DisplayMemberInjector;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class DisplayMemberComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LifecycleHolder2 activityModule;

    private NetworkModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(LifecycleHolder2 activityModule) {
      this.activityModule = NullChecks.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.checkNotNull(appComponent);
      return this;
    }

    public Builder presenterModule(NetworkModule presenterModule) {
      this.presenterModule = NullChecks.checkNotNull(presenterModule);
      return this;
    }

    public DisplayMemberInjector build() {
      if (activityModule == null) {
        this.activityModule = new LifecycleHolder2();
      }
      if (presenterModule == null) {
        this.presenterModule = new NetworkModule();
      }
      NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DisplayMemberComponentImpl(activityModule, presenterModule, appComponent);
    }
  }

  /**
   * Creates the dependency chosen by id: 0 gives the lifecycle subject from the network module,
   * and 1 gives the ApiService built on the app component's api client; any other id throws an
   * AssertionError.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DisplayMemberComponentImpl displayMemberComponentImpl;

    private final int id;

    SwitchingProvider(DisplayMemberComponentImpl displayMemberComponentImpl, int id) {
      this.displayMemberComponentImpl = displayMemberComponentImpl;
      this.id = id;
    }

    @Override
    public T get() {
      switch (id) {
        case 0: // LifecycleSubject2<ActivityEvent>
        return (T) LifecycleProvideFactory.provideLifecycleSubject(displayMemberComponentImpl.presenterModule);

        case 1: // ApiService
        return (T) ApiServiceFactory.provideApiService(displayMemberComponentImpl.presenterModule, NullChecks.checkNotNullFromComponent(displayMemberComponentImpl.appComponent.apiClient()));

        default: throw new AssertionError(id);
      }
    }
  }

  private static final class DisplayMemberComponentImpl implements DisplayMemberInjector {
    private final LifecycleHolder2 activityModule;

    private final NetworkModule presenterModule;

    private final AppComponent appComponent;

    private final DisplayMemberComponentImpl displayMemberComponentImpl = this;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubject2Provider;

    private Provider<ApiService> apiServiceProvider;

    private DisplayMemberComponentImpl(LifecycleHolder2 activityModuleParam,
        NetworkModule presenterModuleParam, AppComponent appComponentParam) {
      this.activityModule = activityModuleParam;
      this.presenterModule = presenterModuleParam;
      this.appComponent = appComponentParam;
      initialize(activityModuleParam, presenterModuleParam, appComponentParam);
    }

    /**
     * Creates a new presenter on each call; picasso, userManager and database from the app
     * component go through checkNotNullFromComponent first.
     */
    private DisplayMemberPresenter displayMemberPresenter() {
      return new DisplayMemberPresenter(ActivityModuleFactory.provideView(activityModule), LifecycleTransformers.provideLifecycle(activityModule), lifecycleSubject2Provider.get(), NullChecks.checkNotNullFromComponent(appComponent.picasso()), apiServiceProvider.get(), NullChecks.checkNotNullFromComponent(appComponent.userManager()), NullChecks.checkNotNullFromComponent(appComponent.database()));
    }

    private void initialize(final LifecycleHolder2 activityModuleParam,
        final NetworkModule presenterModuleParam, final AppComponent appComponentParam) {
      // DoubleCheck keeps the first value it creates, so one component gives the same lifecycle
      // subject and ApiService to every presenter it builds.
      this.lifecycleSubject2Provider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(displayMemberComponentImpl, 0));
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(displayMemberComponentImpl, 1));
    }

    @Override
    public void inject(DisplayMemberActivity displayMemberActivity) {
      injectDisplayMemberActivity(displayMemberActivity);
    }

    private DisplayMemberActivity injectDisplayMemberActivity(
        DisplayMemberActivity instance) {
      // Injection only binds the presenter; the activity reads its extras itself afterwards.
      PresenterBinder.bindPresenter(instance, displayMemberPresenter());
      return instance;
    }
  }
}
