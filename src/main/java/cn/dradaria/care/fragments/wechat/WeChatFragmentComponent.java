/*
 * Assembles and injects the dependencies of a WeChatFragment. The builder collects a lifecycle
 * holder module, a cache module and the app-wide component, and build() passes all three to the
 * private implementation. Each inject call writes the database and user manager from the app
 * component into the fragment, then builds it a new presenter. Every presenter from one component
 * shares a single API service, because the provider that makes it is wrapped once in DoubleCheck
 * during construction.
 */
package cn.dradaria.care.fragments.wechat;

import unnamed.AppComponent;
import unnamed.CacheModule;
import dagger.internal.DoubleCheck;
import unnamed.ApiServiceMapper;
import unnamed.FragmentComponent;
import unnamed.FragmentLifecycleHolder;
import unnamed.FragmentLifecycleUtils;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.ResultMapper;
import unnamed.WeChatPresenter;

public final class WeChatFragmentComponent {
  public static WeChatFragmentComponentBuilder builder() {
    return new WeChatFragmentComponentBuilder();
  }
  public static final class WeChatFragmentComponentBuilder {
    private FragmentLifecycleHolder module;

    private CacheModule cacheModule;

    private AppComponent appComponent;

    /**
     * Either module left unset falls back to a new default instance. The app component has no
     * default: it is only checked, so setAppComponent must be called before build().
     */
    public FragmentComponent build() {
      if(module == null) {
        this.module = new FragmentLifecycleHolder();
      }
      if(cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
      return new cn.dradaria.care.fragments.wechat.WeChatFragmentComponent.WeChatFragmentComponentImpl(module, cacheModule, appComponent);
    }

    /**
     * Each setter stores its argument only after checkNotNull and returns the builder, so calls
     * can be chained.
     */
    public WeChatFragmentComponentBuilder setModule(FragmentLifecycleHolder module) {
      this.module = NullChecks.checkNotNull(module);
      return this;
    }

    public WeChatFragmentComponentBuilder setCacheModule(CacheModule cacheModule) {
      this.cacheModule = NullChecks.checkNotNull(cacheModule);
      return this;
    }

    public WeChatFragmentComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.checkNotNull(appComponent);
      return this;
    }

    private WeChatFragmentComponentBuilder() {
    }

  }

  private static final class WeChatFragmentComponentImpl implements FragmentComponent {
    private Provider<NubiaCareApi> cacheProvider;

    /**
     * Handed to InstanceProvider so the provider can read this component's cacheModule and
     * appComponent when it is asked for a value.
     */
    private final WeChatFragmentComponentImpl self = this;

    private final AppComponent appComponent;

    private final FragmentLifecycleHolder module;

    private final CacheModule cacheModule;

    private WeChatFragmentComponentImpl(FragmentLifecycleHolder module, CacheModule cacheModule,
        AppComponent appComponent) {
      this.appComponent = appComponent;
      this.module = module;
      this.cacheModule = cacheModule;
      // Runs after the fields are assigned; the provider it creates reads them only when get() is
      // first called.
      initialize(module, cacheModule, appComponent);
    }

    private void initialize(final FragmentLifecycleHolder module, final CacheModule cacheModule,
        final AppComponent appComponent) {
      // DoubleCheck keeps the first value from the id-0 provider, so the API service is built at
      // most once per component instance.
      this.cacheProvider = DoubleCheck.provider(new WeChatFragmentComponent.WeChatFragmentComponentImpl.InstanceProvider<NubiaCareApi>(self, 0));
    }

    @Override
    public void inject(WeChatFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * Fills the database, then the user manager, then the presenter; the returned instance is the
     * same object that was passed in.
     */
    private WeChatFragment injectFragment(WeChatFragment instance) {
      WeChatFragmentInjector.setDatabase(instance, NullChecks.checkNotNullFromComponent(appComponent.dataBase()));
      WeChatFragmentInjector.setRouter(instance, NullChecks.checkNotNullFromComponent(appComponent.userManager()));
      WeChatFragmentInjector.setPresenter(instance, createPresenter());
      return instance;
    }

    private WeChatPresenter createPresenter() {
      // The same module feeds both ResultMapper.convert and FragmentLifecycleUtils.lifecycleOf,
      // and the user manager is fetched from the app component again rather than reused from the
      // fragment.
      return new WeChatPresenter(ResultMapper.convert(module), FragmentLifecycleUtils.lifecycleOf(module), cacheProvider.get(), NullChecks.checkNotNullFromComponent(appComponent.userManager()));
    }

    /**
     * Chooses what to build by its id: id 0 adapts the cache module and the app component's API
     * client into the API service, and any other id throws an AssertionError carrying that id.
     */
    private static final class InstanceProvider<T> implements Provider<T> {
      private final WeChatFragmentComponent.WeChatFragmentComponentImpl component;

      private final int id;

      InstanceProvider(WeChatFragmentComponent.WeChatFragmentComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch(id) {
          case 0: {
            return (T) ApiServiceMapper.adapt(component.cacheModule, NullChecks.checkNotNullFromComponent(component.appComponent.apiClient()));
          }
          default: {
            throw new AssertionError(id);
          }
        }
      }
    }
  }
}
