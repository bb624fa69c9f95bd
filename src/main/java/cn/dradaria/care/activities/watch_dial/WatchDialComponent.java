/*
 * Supplies a WatchDialPresenter to the watch-face list activity and the crop activity. Each inject
 * builds its own presenter with a fresh WatchDialApi from the app's API client and base URL, so
 * the two screens share no presenter. The builder requires an AppComponent; the activity module is
 * only checked for null.
 */
package cn.dradaria.care.activities.watch_dial;

import unnamed.ActivityModule;
import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.NullChecks;

/**
 * Builds the watch-face presenter for the list and the crop screen.
 */
public final class WatchDialComponent {
    private final AppComponent appComponent;

    private WatchDialComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once per inject call; nothing is cached between calls.
     */
    private WatchDialPresenter presenter() {
        WatchDialApi api = NullChecks.requireNonNullComponent(appComponent.apiClient())
                .baseUrl(ApiEndpoints.getBaseUrl()).build().create(WatchDialApi.class);
        return new WatchDialPresenter(api, NullChecks.requireNonNullComponent(appComponent.deviceInfoSource()));
    }

    public void inject(WatchDialActivity activity) {
        activity.presenter = presenter();
    }

    public void inject(WatchDialCropActivity activity) {
        activity.presenter = presenter();
    }

    public static final class Builder {
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        /**
         * Accepted so callers can pass a module, but it is only checked for null and not stored.
         */
        public Builder activityModule(ActivityModule activityModule) {
            NullChecks.requireNonNull(activityModule);
            return this;
        }

        public WatchDialComponent build() {
            NullChecks.requireSet(appComponent, AppComponent.class);
            return new WatchDialComponent(appComponent);
        }
    }
}
