/*
 * Assembles the SIM screen's objects by hand. The builder collects a SimModule and an
 * AppComponent, and build() returns a SimComponentImpl. Its inject() takes the module's view,
 * builds a SimPresenter around it, attaches the presenter to that view, and stores it on the
 * SimActivity. Each inject call makes a new presenter.
 */
package cn.dradaria.care.function.sim;

import unnamed.AppComponent;
import unnamed.NullChecks;

final class DaggerSimComponent {
  public static DaggerSimComponentBuilder builder() {
    return new DaggerSimComponentBuilder();
  }

  private static final class SimComponentImpl implements SimComponent {

    private final SimModule simModule;

    private SimActivity injectActivity(SimActivity simActivity) {
      SimActivityInjector.injectPresenter(simActivity, getPresenter());
      return simActivity;
    }

    private SimPresenter injectPresenter(SimPresenter instance) {
      SimPresenterBinder.attachPresenter(instance);
      return instance;
    }

    private SimPresenter getPresenter() {
      // Order matters: the view is read from the module and rejected if null, the presenter is
      // built around it, and attach() registers it on the view before it is returned.
      return injectPresenter(SimPresenterFactory.createPresenter(SimViewProvider.provideView(simModule)));
    }

    @Override
    public void inject(SimActivity activity) {
      injectActivity(activity);
    }

    private SimComponentImpl(SimModule builderSimModule, AppComponent builderAppComponent) {

      this.simModule = builderSimModule;
    }

  }

  static final class DaggerSimComponentBuilder {
    private SimModule simModule;

    private AppComponent appComponent;

    public DaggerSimComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = NullChecks.requireNonNull(appComponent);
      return this;
    }

    public SimComponent build() {
      // A default module has a null view, so inject() fails later in SimViewProvider unless
      // simModule() was given a real module.
      if (simModule == null) {
        this.simModule = new SimModule();
      }
      NullChecks.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SimComponentImpl(simModule, appComponent);
    }

    public DaggerSimComponentBuilder simModule(SimModule simModule) {
      this.simModule = NullChecks.requireNonNull(simModule);
      return this;
    }

    private DaggerSimComponentBuilder() {}
  }
}
