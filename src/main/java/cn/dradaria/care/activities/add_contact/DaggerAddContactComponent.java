/*
 * Builds the dependency graph that fills the injected fields of AddContactActivity,
 * EditHomeFamilyActivity, WatchContactInfoActivity and WatchContactsActivity. The Builder requires
 * an AppComponent and creates a default NetworkModule and LifecycleHolder2 when none are given;
 * build returns the component behind the ContactActivityCallback interface. Each show method runs
 * the matching inject method, which writes the fields through that activity's members injector.
 * The API client and the LifecycleSubject2 are created once per component and shared by every
 * activity it injects, while the session and lifecycle subject are obtained anew at each
 * injection.
 */
package cn.dradaria.care.activities.add_contact;

import cn.dradaria.care.activities.contact.EditHomeFamilyActivity;
import cn.dradaria.care.activities.contact.EditHomeFamilyMembersInjector;
import cn.dradaria.care.activities.contact.WatchContactInfoActivity;
import cn.dradaria.care.activities.contact.WatchContactInfoMembersInjector;
import cn.dradaria.care.activities.contact.WatchContactsActivity;
import cn.dradaria.care.activities.contact.WatchContactsMembersInjector;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.CareApi;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.ContactActivityCallback;
import dagger.internal.DoubleCheck;
import unnamed.LifecycleHolder2;
import unnamed.LifecycleProvideFactory;
import unnamed.LifecycleSubject2;
import unnamed.LifecycleTransformers;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAddContactComponent {
  private DaggerAddContactComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NetworkModule appModule;

    private LifecycleHolder2 activityModule;

    private AppComponent dataModule;

    private Builder() {
    }

    public Builder activityModule(LifecycleHolder2 activityModule) {
      // Each setter rejects null through NullChecks, so a module with no value must be left unset
      // rather than passed as null.
      this.activityModule = NullChecks.checkNotNull(activityModule);
      return this;
    }

    public Builder dataModule(AppComponent dataModule) {
      this.dataModule = NullChecks.checkNotNull(dataModule);
      return this;
    }

    public Builder appModule(NetworkModule appModule) {
      this.appModule = NullChecks.checkNotNull(appModule);
      return this;
    }

    /**
     * NullChecks.checkBuilderRequirement checks that dataModule was set; the other two modules
     * fall back to fresh instances.
     */
    public ContactActivityCallback build() {
      if(appModule == null) {
        this.appModule = new NetworkModule();
      }
      if(activityModule == null) {
        this.activityModule = new LifecycleHolder2();
      }
      NullChecks.checkBuilderRequirement(dataModule, AppComponent.class);
      return new AddContactComponentImpl(appModule, activityModule, dataModule);
    }
  }

  private static final class AddContactComponentImpl implements ContactActivityCallback {
    private final NetworkModule appModule;

    private final AppComponent dataModule;

    private final LifecycleHolder2 activityModule;

    /**
     * Passed to the SwitchingProviders so they can reach this component's modules.
     */
    private final AddContactComponentImpl self = this;

    private Provider<CareApi> apiProvider;

    private Provider<LifecycleSubject2<ActivityEvent>> lifecycleProviderProvider;

    private AddContactComponentImpl(NetworkModule appModule,
        LifecycleHolder2 activityModuleParam, AppComponent dataModuleParam) {
      this.appModule = appModule;
      this.dataModule = dataModuleParam;
      this.activityModule = activityModuleParam;
      initialize(appModule, activityModuleParam, dataModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule appModule,
        final LifecycleHolder2 activityModuleParam, final AppComponent dataModuleParam) {
      // DoubleCheck makes each provider compute its value on the first get and return that same
      // instance afterwards. Ids 0 and 1 select the branch in SwitchingProvider.get.
      this.apiProvider = DoubleCheck.provider(new SwitchingProvider<CareApi>(self, 0));
      this.lifecycleProviderProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleSubject2<ActivityEvent>>(self, 1));
    }

    /**
     * Fields are filled from the two cached providers, the AppComponent's user manager, and a
     * lifecycle subject built from the LifecycleHolder2 given to the builder; AddContactActivity
     * passes itself in that holder.
     */
    private AddContactActivity injectAddContact(AddContactActivity instance) {
      AddContactActivity_MembersInjector.injectApi(instance, apiProvider.get());
      AddContactActivity_MembersInjector.injectLifecycleProvider(instance, lifecycleProviderProvider.get());
      AddContactActivity_MembersInjector.injectSession(instance, NullChecks.checkNotNullFromComponent(dataModule.userManager()));
      AddContactActivity_MembersInjector.injectLifecycleSubject(instance, LifecycleTransformers.bindLifecycle(activityModule));
      return instance;
    }

    private EditHomeFamilyActivity injectEditHomeFamily(EditHomeFamilyActivity instance) {
      EditHomeFamilyMembersInjector.injectApiService(instance, apiProvider.get());
      EditHomeFamilyMembersInjector.injectRequestTransformer(instance, lifecycleProviderProvider.get());
      EditHomeFamilyMembersInjector.injectSession(instance, NullChecks.checkNotNullFromComponent(dataModule.userManager()));
      EditHomeFamilyMembersInjector.injectLifecycleProvider(instance, LifecycleTransformers.bindLifecycle(activityModule));
      return instance;
    }

    private WatchContactInfoActivity injectWatchContactInfo(WatchContactInfoActivity instance) {
      WatchContactInfoMembersInjector.injectApiService(instance, apiProvider.get());
      WatchContactInfoMembersInjector.injectRequestTransformer(instance, lifecycleProviderProvider.get());
      WatchContactInfoMembersInjector.injectSession(instance, NullChecks.checkNotNullFromComponent(dataModule.userManager()));
      WatchContactInfoMembersInjector.injectLifecycleProvider(instance, LifecycleTransformers.bindLifecycle(activityModule));
      // The two watch-contact activities also receive the AppComponent's database, which the other
      // two activities do not.
      WatchContactInfoMembersInjector.injectDatabase(instance, NullChecks.checkNotNullFromComponent(dataModule.database()));
      return instance;
    }

    private WatchContactsActivity injectWatchContacts(WatchContactsActivity instance) {
      WatchContactsMembersInjector.injectApiService(instance, apiProvider.get());
      WatchContactsMembersInjector.injectRequestTransformer(instance, lifecycleProviderProvider.get());
      WatchContactsMembersInjector.injectSession(instance, NullChecks.checkNotNullFromComponent(dataModule.userManager()));
      WatchContactsMembersInjector.injectLifecycleProvider(instance, LifecycleTransformers.bindLifecycle(activityModule));
      WatchContactsMembersInjector.injectDatabase(instance, NullChecks.checkNotNullFromComponent(dataModule.database()));
      return instance;
    }

    @Override
    public void showWatchContactInfo(WatchContactInfoActivity activity) {
      injectWatchContactInfo(activity);
    }

    @Override
    public void showWatchContacts(WatchContactsActivity activity) {
      injectWatchContacts(activity);
    }

    @Override
    public void showEditHomeFamily(EditHomeFamilyActivity activity) {
      injectEditHomeFamily(activity);
    }

    @Override
    public void showAddContact(AddContactActivity activity) {
      injectAddContact(activity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AddContactComponentImpl componentImpl;

      private final int providerId;

      SwitchingProvider(AddContactComponentImpl componentImpl, int providerId) {
        this.componentImpl = componentImpl;
        this.providerId = providerId;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Id 0 builds the API from the NetworkModule and the AppComponent's Retrofit, and id 1
        // builds the lifecycle provider from the NetworkModule alone. initialize creates only
        // these two ids, so the default branch signals an id with no branch.
        switch (providerId) {
          case 0:
          return (T) ApiServiceFactory.provide(componentImpl.appModule, NullChecks.checkNotNullFromComponent(componentImpl.dataModule.retrofit()));

          case 1:
          return (T) LifecycleProvideFactory.provide(componentImpl.appModule);

          default: throw new AssertionError(providerId);
        }
      }
    }
  }
}
