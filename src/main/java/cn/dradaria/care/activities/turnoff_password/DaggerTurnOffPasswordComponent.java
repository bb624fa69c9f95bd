/*
 * Injects presenters into the two shutdown-password activities. The main screen gets a
 * TurnOffPasswordPresenter with a TurnOffPasswordApi made from the app's API client at
 * ApiEndpoints' base URL, plus the app's device info source. The edit screen gets a new
 * EditTurnOffPasswordPresenter with no dependencies. Each inject call builds new instances.
 */
package cn.dradaria.care.activities.turnoff_password;

import unnamed.ActivityModule;
import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.NullChecks;

/**
 * Builds the presenters of the two shutdown-password screens and hands them in.
 */
public final class DaggerTurnOffPasswordComponent {
    private final AppComponent appComponent;

    private DaggerTurnOffPasswordComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(TurnOffPasswordActivity activity) {
        // A new API object is built on each inject call.
        TurnOffPasswordApi api = NullChecks.requireNonNullComponent(appComponent.apiClient())
                .baseUrl(ApiEndpoints.getBaseUrl()).build().create(TurnOffPasswordApi.class);
        activity.presenter = new TurnOffPasswordPresenter(api, NullChecks.requireNonNullComponent(appComponent.deviceInfoSource()));
    }

    public void inject(EditTurnOffPasswordActivity activity) {
        activity.presenter = new EditTurnOffPasswordPresenter();
    }

    public static final class Builder {
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        /**
         * The module is checked for null and then dropped; nothing here reads it.
         */
        public Builder activityModule(ActivityModule activityModule) {
            NullChecks.requireNonNull(activityModule);
            return this;
        }

        public DaggerTurnOffPasswordComponent build() {
            // appComponent is checked here because both inject paths rely on it.
            NullChecks.requireSet(appComponent, AppComponent.class);
            return new DaggerTurnOffPasswordComponent(appComponent);
        }
    }
}
