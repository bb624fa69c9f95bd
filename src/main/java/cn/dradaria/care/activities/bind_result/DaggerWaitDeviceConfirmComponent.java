/*
 * Wires WaitDeviceConfirmActivity by hand. The builder stores the app component, and inject builds
 * an API service from that component's Retrofit through ProviderModule. It then puts a new
 * presenter, built on that service and the component's data service, into the activity's presenter
 * field.
 */
package cn.dradaria.care.activities.bind_result;

import bindconfirm.WaitDeviceConfirmPresenter;
import unnamed.ActivityModule;
import unnamed.AppComponent;
import unnamed.NubiaCareApi;
import unnamed.NullChecks;
import unnamed.ProviderModule;

/**
 * Hand-wired injector of WaitDeviceConfirmActivity: gives it a presenter on the app's API and
 * user manager.
 */
final class DaggerWaitDeviceConfirmComponent {
    private final AppComponent appComponent;

    private DaggerWaitDeviceConfirmComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    static Builder builder() {
        return new Builder();
    }

    void inject(WaitDeviceConfirmActivity activity) {
        // A new API service and presenter are made on every inject call; nothing is kept between
        // calls.
        NubiaCareApi api = new ProviderModule().createService(appComponent.getRetrofit());
        activity.presenter = new WaitDeviceConfirmPresenter(api, appComponent.getDataService());
    }

    static final class Builder {
        private AppComponent appComponent;

        Builder appComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        /** The activity needs nothing from its module. */
        Builder activityModule(ActivityModule activityModule) {
            return this;
        }

        /**
         * appComponent is not checked here, so it must be given before build for inject to work.
         */
        DaggerWaitDeviceConfirmComponent build() {
            return new DaggerWaitDeviceConfirmComponent(appComponent);
        }
    }
}
