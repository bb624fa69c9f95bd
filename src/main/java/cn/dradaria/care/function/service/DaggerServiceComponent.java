/*
 * Wires the customer service screen. The builder takes an app component and a module holding the
 * view. Each inject call builds a new presenter around that view, lets the presenter register
 * itself with the view, then stores it on the activity.
 */
package cn.dradaria.care.function.service;

import unnamed.AppComponent;
import unnamed.NullChecks;

final class DaggerServiceComponent {
  public static Builder builder() {
    return new Builder();
  }

  static final class Builder {
    private ServiceModule serviceModule;

    private AppComponent appModule;

    private Builder() {}

    public Builder setAppModule(AppComponent appModule) {
      this.appModule = NullChecks.requireNonNull(appModule);
      return this;
    }

    public Builder setServiceModule(ServiceModule serviceModule) {
      this.serviceModule = NullChecks.requireNonNull(serviceModule);
      return this;
    }

    /**
     * A module is created with its no-argument constructor when none was set, and the app
     * component must have been set before this point.
     */
    public ServiceComponent build() {
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      NullChecks.requireSet(appModule, AppComponent.class);
      return new ServiceComponentImpl(serviceModule, appModule);
    }
  }

  private static final class ServiceComponentImpl implements ServiceComponent {
    private final ServiceModule serviceModule;

    private ServiceComponentImpl(ServiceModule serviceModule, AppComponent appModule) {
      this.serviceModule = serviceModule;
    }

    /**
     * The view is read from the module first and the presenter is built around it. Only then is
     * the presenter attached, so the view holds the presenter before the activity does.
     */
    private ServicePresenter providePresenter() {
      return injectPresenter(
          ServicePresenterFactory.newPresenter(ServiceViewFactory.provideView(serviceModule)));
    }

    private ServicePresenter injectPresenter(ServicePresenter instance) {
      ServicePresenterAttacher.attach(instance);
      return instance;
    }

    private ServiceActivity injectActivity(ServiceActivity instance) {
      ServiceInjector.setPresenter(instance, providePresenter());
      return instance;
    }

    @Override
    public void inject(ServiceActivity activity) {
      injectActivity(activity);
    }
  }
}
