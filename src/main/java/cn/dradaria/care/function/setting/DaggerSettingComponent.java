/*
 * Wires the settings screen: inject gives a SettingActivity its user manager and database from the
 * app component, plus an update API service built from a network module and the app's Retrofit
 * instance. That service comes from a switching provider wrapped in DoubleCheck, so it is made on
 * first use and then reused for the life of this component.
 */
package cn.dradaria.care.function.setting;

import unnamed.ApiServiceFactory;
import unnamed.ApiService;
import unnamed.AppComponent;
import dagger.internal.DoubleCheck;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;
import javax.inject.Provider;

final class DaggerSettingComponent {
  public static Builder builder() {
    return new Builder();
  }

  static final class Builder {
    private NetworkModule settingModule;

    private AppComponent appModule;

    private Builder() {}

    public Builder setAppModule(AppComponent appModule) {
      this.appModule = NullChecks.requireNonNull(appModule);
      return this;
    }

    /**
     * No setter exists for the network module, so build always makes a fresh one; the app
     * component must be set first.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        this.settingModule = new NetworkModule();
      }
      NullChecks.requireSet(appModule, AppComponent.class);
      return new SettingComponentImpl(settingModule, appModule);
    }
  }

  private static final class SettingComponentImpl implements SettingComponent {
    private final NetworkModule settingModule;

    private final AppComponent appModule;

    private final SettingComponentImpl self = this;

    private Provider<ApiService> updateProvider;

    private void initialize(final NetworkModule settingModule, final AppComponent appModule) {
      this.updateProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    }

    private SettingActivity injectActivity(SettingActivity instance) {
      SettingInjector.setUserInfo(instance, NullChecks.requireNonNullComponent(appModule.userManager()));
      SettingInjector.setDatabase(instance, NullChecks.requireNonNullComponent(appModule.database()));
      SettingInjector.setUpdateService(instance, updateProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingActivity activity) {
      injectActivity(activity);
    }

    /**
     * Fields are assigned before initialize, so the switching provider, which reads them back when
     * get() runs, finds them set.
     */
    private SettingComponentImpl(NetworkModule settingModule, AppComponent appModule) {
      this.appModule = appModule;
      this.settingModule = settingModule;
      initialize(settingModule, appModule);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SettingComponentImpl component;

      private final int switchId;

      SwitchingProvider(SettingComponentImpl component, int switchId) {
        this.component = component;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is wired, and it produces the update service; any other id fails with
        // AssertionError.
        switch (switchId) {
          case 0: return (T) ApiServiceFactory.create(component.settingModule, NullChecks.requireNonNullComponent(component.appModule.retrofit()));

          default: throw new AssertionError(switchId);
        }
      }
    }
  }
}
