/*
 * Builds a dependency-injection component that gives a video chat activity its presenter. Callers
 * chain builder(), the module setters and build(), then call onActivityReady(activity), which
 * creates a VideoChatPresenter and binds it to that activity. The builder supplies default
 * lifecycle and activity modules when none are set, but the app component must be provided. Two
 * InstanceProviders are wrapped in DoubleCheck, so one lifecycle subject and one API object are
 * created per component and shared by every presenter it builds.
 */
package cn.dradaria.care.video_call;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityModuleFactory;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.VideoChatActivityListener;
import cn.dradaria.care.base.mvp.PresenterBinder;

public final class VideoChatComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NetworkModule lifecycleModule;
    private LifecycleHolder2 activityModule;
    private AppComponent appComponent;

    private Builder() {}

    public Builder activityModule(LifecycleHolder2 activityModule) {
      this.activityModule = NullChecks.requireNonNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    public Builder lifecycleModule(NetworkModule lifecycleModule) {
      this.lifecycleModule = NullChecks.requireNonNull(lifecycleModule);
      return this;
    }

    public VideoChatActivityListener build() {
      // Only these two modules can be defaulted with fresh instances. The app component has no
      // default, so requireSet checks it before the implementation is constructed.
      if (lifecycleModule == null) {
        this.lifecycleModule = new NetworkModule();
      }
      if (activityModule == null) {
        this.activityModule = new LifecycleHolder2();
      }
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new VideoChatComponentImpl(
          lifecycleModule,
          activityModule,
          appComponent);
    }
  }

  private static final class VideoChatComponentImpl implements VideoChatActivityListener {
    private final NetworkModule lifecycleModule;

    private final LifecycleHolder2 activityModule;

    private final AppComponent appComponent;

    /**
     * Each InstanceProvider gets this reference, so its get() can read the component's modules.
     */
    private final VideoChatComponentImpl self = this;

    /**
     * Memoized by DoubleCheck in initialize, so every presenter built by this component receives
     * the same subject.
     */
    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleSubjectProvider;

    private Provider<NubiaCareApi> repositoryProvider;

    private VideoChatComponentImpl(
        NetworkModule lifecycleModule,
        LifecycleHolder2 activityModuleParam,
        AppComponent appComponentParam) {
      this.activityModule = activityModuleParam;
      this.lifecycleModule = lifecycleModule;
      this.appComponent = appComponentParam;
      // The fields are assigned first. The providers read owner.lifecycleModule and
      // owner.appComponent only when get() is first called, which happens after construction.
      initialize(lifecycleModule, activityModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final NetworkModule lifecycleModuleParam,
        final LifecycleHolder2 activityModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck computes the value on the first get() and returns that same instance
      // afterwards. Id 0 selects the lifecycle-subject branch of InstanceProvider.get, and id 1
      // selects the API branch.
      this.lifecycleSubjectProvider =
          DoubleCheck.provider(new InstanceProvider<LifecycleSubject2<ActivityEvent>>(self,  0 ));
      this.repositoryProvider =
          DoubleCheck.provider(new InstanceProvider<NubiaCareApi>(self,  1 ));
    }

    /**
     * Builds a new presenter on each call. The activity-level values are produced from
     * activityModule each time, while the subject and API come from the cached providers. The
     * session and local stores are fetched from the app component and checked for null.
     */
    private VideoChatPresenter createPresenter() {
      return new VideoChatPresenter(
          ActivityModuleFactory.provide(activityModule),
          LifecycleTransformers.provide(activityModule),
          lifecycleSubjectProvider.get(),
          repositoryProvider.get(),
          NullChecks.requireNonNullComponent(appComponent.sessionStore()),
          NullChecks.requireNonNullComponent(appComponent.localStore()));
    }

    /**
     * Binds a newly built presenter to the activity and returns the same activity instance.
     */
    private VideoChatViewActivity injectActivity(VideoChatViewActivity instance) {
      PresenterBinder.bindPresenter(instance, createPresenter());
      return instance;
    }

    @Override
    public void onActivityReady(VideoChatViewActivity activity) {
      injectActivity(activity);
    }

    /**
     * Dispatches on a fixed id instead of using one provider class per type. Any id other than 0
     * or 1 throws AssertionError when get() is called.
     */
    private static final class InstanceProvider<T> implements Provider<T> {
      private final VideoChatComponentImpl owner;

      private final int id;

      InstanceProvider(VideoChatComponentImpl owner, int id) {
        this.owner = owner;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case  0 :
            return (T) (LifecycleProvideFactory.provide(owner.lifecycleModule));
          case  1 :
            // The API object is built from the lifecycle module together with the app component's
            // apiClient, which is null-checked first.
            return (T) (
                ApiServiceFactory.provide(
                    owner.lifecycleModule,
                    NullChecks.requireNonNullComponent(owner.appComponent.apiClient())));
          default:
            throw new AssertionError(id);
        }
      }
    }
  }
}
