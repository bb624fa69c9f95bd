/*
 * Builds a component from a required app component and an optional app module, then fills the
 * account manager, API service and lifecycle binder of either cloud-album activity. Both inject
 * methods set the same three values: the user manager from the app component, an API service made
 * from the module and the app component's API client, and a lifecycle binder from the module. Each
 * inject call asks the factories anew.
 */
package cn.dradaria.care.activities.cloud_album;

import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import unnamed.AppModule;
import unnamed.LifecycleProvideFactory;
import unnamed.NullChecks;

/**
 * Fills the cloud-album screens' account, API and lifecycle fields.
 */
final class CloudAlbumComponent {
    private final AppComponent appComponent;
    private final AppModule appModule;

    private CloudAlbumComponent(AppComponent appComponent, AppModule appModule) {
        this.appComponent = appComponent;
        this.appModule = appModule;
    }

    static Builder builder() {
        return new Builder();
    }

    void inject(CloudAlbumActivity activity) {
        activity.accountManager = NullChecks.requireNonNullComponent(appComponent.userManager());
        activity.apiService = ApiServiceFactory.provide(appModule, appComponent.apiClient());
        activity.lifecycleBinder = LifecycleProvideFactory.provide(appModule);
    }

    void inject(CloudAlbumStatusActivity activity) {
        activity.accountManager = NullChecks.requireNonNullComponent(appComponent.userManager());
        activity.apiService = ApiServiceFactory.provide(appModule, appComponent.apiClient());
        activity.lifecycleBinder = LifecycleProvideFactory.provide(appModule);
    }

    static final class Builder {
        private AppComponent appComponent;
        private AppModule appModule;

        Builder appComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        Builder appModule(AppModule appModule) {
            this.appModule = NullChecks.requireNonNull(appModule);
            return this;
        }

        CloudAlbumComponent build() {
            // A missing module is replaced by a default one, unlike the app component, which
            // requireSet checks before the component is created.
            if (appModule == null) {
                appModule = new AppModule();
            }
            NullChecks.requireSet(appComponent, AppComponent.class);
            return new CloudAlbumComponent(appComponent, appModule);
        }
    }
}
