/*
 * Wires a group chat activity's dependencies. The builder collects an AppComponent and an optional
 * GroupChatModule, and build returns an ActivityInjector whose inject fills the activity's
 * presenter, Picasso, UserManager and database fields. The ApiService is created lazily from a
 * NetworkModule and the AppComponent's service, then reused for the component's lifetime. Each
 * inject call builds a new GroupChatPresenter and attaches its view before assigning it.
 * appComponent must be set before build, which checks it.
 */
package cn.dradaria.care.chat.group_chat;

import unnamed.ApiService;
import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import unnamed.GroupChatModule;
import unnamed.LifecycleSubjectFactory;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.UnwrapMapper;

final class GroupChatComponent {

  public static GroupChatComponentBuilder builder() {
    return new GroupChatComponentBuilder();
  }

  static final class GroupChatComponentBuilder {
    /**
     * The builder offers no setter for this field, so build always creates a fresh NetworkModule
     * for it.
     */
    private NetworkModule appModule;

    private GroupChatModule chatModule;

    private AppComponent appComponent;

    private GroupChatComponentBuilder() {
    }

    /**
     * Sets the component dependency
     */
    public GroupChatComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    /**
     * Creates an instance of {@code ActivityInjector} based on the current state of the builder.
     */
    public ActivityInjector build() {
      if (appModule == null) {
        this.appModule = new NetworkModule();
      }
      if (chatModule == null) {
        this.chatModule = new GroupChatModule();
      }
      // Only appComponent is required here, because both modules were given defaults just above.
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new GroupChatComponentImpl(appModule, chatModule, appComponent);
    }

    /**
     * Sets the given module on the component
     */
    public GroupChatComponentBuilder chatModule(GroupChatModule xc) {
      this.chatModule = NullChecks.requireNonNull(xc);
      return this;
    }

  }

  private static final class GroupChatComponentImpl implements ActivityInjector {
    private final NetworkModule appModule;

    /**
     * Reference handed to SwitchingProvider so the provider can read this component's modules when
     * get is called.
     */
    private final GroupChatComponentImpl self = this;

    private final GroupChatModule chatModule;

    private final AppComponent appComponent;

    private Provider<ApiService> presenterProvider;

    private GroupChatComponentImpl(NetworkModule networkModuleArg,
        GroupChatModule chatModuleArg, AppComponent appComponentArg) {

      this.chatModule = chatModuleArg;
      this.appModule = networkModuleArg;
      this.appComponent = appComponentArg;
      initialize(networkModuleArg, chatModuleArg, appComponentArg);

    }

    /**
     * Maps an id to a binding: id 0 builds the ApiService, and any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GroupChatComponentImpl componentImpl;

      private final int id;

      SwitchingProvider(GroupChatComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: return (T) ApiServiceFactory.create(componentImpl.appModule, NullChecks.requireNonNullComponent(componentImpl.appComponent.apiService()));

          default: throw new AssertionError(id);
        }
      }
    }

    private void initialize(final NetworkModule networkModuleArg,
        final GroupChatModule chatModuleArg,
        final AppComponent appComponentArg) {
      // DoubleCheck.provider memoizes, so the first get creates the ApiService and every later
      // call, including each createPresenter, reuses that instance.
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(self, 0));
    }

    private GroupChatPresenter createPresenter() {
      // The view comes from UnwrapMapper.mapResponse and the lifecycle subject from
      // LifecycleSubjectFactory, both given chatModule. The presenter is attached before it is
      // returned, so its view already holds it when the activity receives it.
      return attachPresenter(PresenterFactory.create(UnwrapMapper.mapResponse(chatModule),
           LifecycleSubjectFactory.create(chatModule), presenterProvider.get(), NullChecks.requireNonNullComponent(appComponent.userManager()), NullChecks.requireNonNullComponent(appComponent.database())));
    }

    private GroupChatActivity injectActivity(GroupChatActivity instance) {
      // A new presenter is made on every inject call, while the other three values are read from
      // appComponent each time.
      GroupChatActivityInjector.setPresenter(instance, createPresenter());
      GroupChatActivityInjector.setPicasso(instance, NullChecks.requireNonNullComponent(appComponent.picasso()));
      GroupChatActivityInjector.setUserRepository(instance, NullChecks.requireNonNullComponent(appComponent.userManager()));
      GroupChatActivityInjector.setDatabase(instance, NullChecks.requireNonNullComponent(appComponent.database()));
      return instance;
    }

    private GroupChatPresenter attachPresenter(GroupChatPresenter instance) {
      PresenterAttacher.attach(instance);
      return instance;
    }

    @Override
    public void inject(GroupChatActivity instance) {
      injectActivity(instance);
    }
  }
}
