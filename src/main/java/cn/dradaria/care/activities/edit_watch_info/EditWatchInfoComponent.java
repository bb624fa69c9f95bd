/*
 * Wires the edit-watch-info screen's dependencies. The Builder collects a LifecycleHolder2, a
 * NetworkModule and the required AppComponent, filling defaults for the first two, and build
 * returns an EditWatchInfoComponentImpl. Its inject creates a new EditWatchInfoPresenter, binds it
 * to the activity, then sets the activity's repository, database and Picasso fields through
 * EditWatchInfoInjector. The lifecycle subject and CareApi come from DoubleCheck-wrapped
 * SwitchingProviders, so each is created at most once per component.
 */
package cn.dradaria.care.activities.edit_watch_info;

import com.trello.rxlifecycle4.android.ActivityEvent;

import cn.dradaria.care.base.mvp.PresenterBinder;

import unnamed.ActivityModuleFactory;
import unnamed.ApiService;
import unnamed.CareApi;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.EditWatchInfoPresenter;
import unnamed.EditWatchInfoSubcomponent;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

public final class EditWatchInfoComponent {

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private LifecycleHolder2 appModule;

    private NetworkModule activityModule;

    private AppComponent appComponent;

    /**
     * Each setter rejects null through NullChecks.requireNonNull and returns the builder for
     * chaining.
     */
    public Builder appModule(LifecycleHolder2 appModule) {
      this.appModule = NullChecks.requireNonNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    public Builder activityModule(NetworkModule activityModule) {
      this.activityModule = NullChecks.requireNonNull(activityModule);
      return this;
    }

    /**
     * Missing module arguments get fresh default instances, while appComponent has no default and
     * NullChecks.requireSet rejects its absence.
     */
    public EditWatchInfoSubcomponent build() {
      if (appModule == null) {
        this.appModule = new LifecycleHolder2();
      }
      if (activityModule == null) {
        this.activityModule = new NetworkModule();
      }
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new EditWatchInfoComponentImpl(appModule, activityModule, appComponent);
    }

    /**
     * Private so builders come only from newBuilder().
     */
    private Builder() {
    }
  }

  private static final class EditWatchInfoComponentImpl implements EditWatchInfoSubcomponent {
    private final LifecycleHolder2 appModule;

    private final NetworkModule activityModule;

    private final AppComponent appComponent;

    /**
     * Handed to the SwitchingProviders so they can read this component's modules.
     */
    private final EditWatchInfoComponentImpl self = this;

    private Provider<CareApi> helperProvider;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProvider;

    private EditWatchInfoComponentImpl(LifecycleHolder2 appModuleParam, NetworkModule activityModuleParam, AppComponent appComponentParam) {

      this.appModule = appModuleParam;
      this.activityModule = activityModuleParam;
      this.appComponent = appComponentParam;


      initialize(appModuleParam, activityModuleParam, appComponentParam);

    }

    /**
     * Builds a new presenter on every call. Lifecycle and CareApi come from the cached providers;
     * Picasso, the user manager and the database come straight from appComponent, each
     * null-checked.
     */
    private EditWatchInfoPresenter createPresenter() {
      return new EditWatchInfoPresenter(ActivityModuleFactory.provide(appModule),
          LifecycleTransformers.provide(appModule), lifecycleProvider.get(), NullChecks.requireNonNullComponent(appComponent.picasso()),helperProvider.get(), NullChecks.requireNonNullComponent(appComponent.userManager()), NullChecks.requireNonNullComponent(appComponent.database()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(LifecycleHolder2 appModuleParam,
        NetworkModule activityModuleParam, AppComponent appComponentParam) {
      // DoubleCheck caches the first get() result, so providers 0 and 1 each build their value
      // once for this component.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 0));
      this.helperProvider = DoubleCheck.provider(new SwitchingProvider<CareApi>(self, 1));
    }

    @Override
    public void inject(
        EditWatchInfoActivity activity) {
      injectActivity(activity);
    }

    /**
     * The presenter is bound first, then the three fields; the activity's onCreate relies on all
     * of them right after inject.
     */
    private EditWatchInfoActivity injectActivity(EditWatchInfoActivity injectInstance) {
      PresenterBinder.bindPresenter(injectInstance, createPresenter());
      EditWatchInfoInjector.injectDeviceRepository(injectInstance, NullChecks.requireNonNullComponent(appComponent.userManager()));
      EditWatchInfoInjector.injectDatabase(injectInstance, NullChecks.requireNonNullComponent(appComponent.database()));
      EditWatchInfoInjector.injectPicasso(injectInstance, NullChecks.requireNonNullComponent(appComponent.picasso()));
      return injectInstance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final EditWatchInfoComponentImpl component;

      private final int providerId;

      SwitchingProvider(EditWatchInfoComponentImpl component, int providerId) {
        this.component = component;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids match initialize: 0 gives the lifecycle subject from activityModule, and 1 gives the
        // CareApi built from activityModule and the app's api client. Any other id throws
        // AssertionError.
        switch (providerId) {
          case 0: return (T)LifecycleProvideFactory.provide(component.activityModule);

          case 1: return (T)ApiServiceFactory.provide(component.activityModule, NullChecks.requireNonNullComponent(component.appComponent.apiClient()));

          default: throw new AssertionError(providerId);
        }
      }
    }
  }
}
