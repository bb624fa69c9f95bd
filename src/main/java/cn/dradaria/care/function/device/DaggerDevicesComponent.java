/*
 * Builds the injector for DevicesActivity. Injection creates a DevicesRepository from the app's
 * user manager and a DevicesPresenter bound to the module's view. It then registers that presenter
 * with the view and stores it in the activity. Nothing is cached, so each inject call builds a new
 * repository and presenter.
 */
package cn.dradaria.care.function.device;

import unnamed.AppComponent;
import unnamed.NullChecks;

final class DaggerDevicesComponent {

  public static DevicesComponentBuilder builder() {
    return new DevicesComponentBuilder();
  }

  private static final class DevicesComponentImpl implements DevicesComponent {
    private final DevicesModule devicesModule;

    private final AppComponent appComponent;

    private DevicesComponentImpl(DevicesModule devicesModuleParam,
        AppComponent appComponentParam) {

      this.devicesModule = devicesModuleParam;
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(DevicesActivity activity) {
      injectDevicesActivity(activity);
    }

    private DevicesRepository devicesRepository() {
      return new DevicesRepository(NullChecks.requireNonNullComponent(appComponent.userManager()));
    }

    /**
     * Registration follows construction because registerWithView hands this finished presenter to
     * the view's setPresenter.
     */
    private DevicesPresenter devicesPresenter() {
      return attachDevicesPresenter(
          DevicesPresenterFactory.newPresenter(
              DevicesViewModule.provideView(devicesModule),
              devicesRepository()));
    }

    /**
     * The presenter is built and registered with its view before it is stored in the activity's
     * field.
     */
    private DevicesActivity injectDevicesActivity(DevicesActivity instance) {
      DevicesActivityInjector.setComponent(instance, devicesPresenter());
      return instance;
    }

    private DevicesPresenter attachDevicesPresenter(DevicesPresenter instance) {
      DevicesPresenterInjector.bindPresenter(instance);
      return instance;
    }
  }

  static final class DevicesComponentBuilder {
    private DevicesModule devicesModule;

    private AppComponent appComponent;

    private DevicesComponentBuilder() {
    }

    public DevicesComponentBuilder setDevicesModule(DevicesModule devicesModule) {
      this.devicesModule = NullChecks.requireNonNull(devicesModule);
      return this;
    }

    public DevicesComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    public DevicesComponent build() {
      // A default module carries a null view; DevicesActivity instead passes a module wrapping its
      // fragment.
      if (devicesModule == null) {
        this.devicesModule = new DevicesModule();
      }
      NullChecks.requireSet(appComponent, AppComponent.class);
      return new DevicesComponentImpl(devicesModule, appComponent);
    }
  }
}
