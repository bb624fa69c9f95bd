/*
 * Wires the one-to-one chat screen by hand. The builder takes the app-wide component and the
 * screen's module. inject then builds a fresh SingleChatPresenter from the module's view and
 * lifecycle plus the app's api service, user manager and database, and sets the presenter and
 * three app-level objects on the activity's fields. Build the component, with both parts set,
 * before calling inject.
 */
package cn.dradaria.care.chat.single_chat;

import unnamed.ApiServiceFactory;
import unnamed.AppComponent;
import com.lk.baselibrary.dagger.NetworkModule;
import unnamed.NullChecks;

/**
 * Injector of the one-to-one chat screen: a new presenter for the screen, and the app's image
 * loader, user manager and database.
 */
public final class DaggerSingleChatComponent {
    private final AppComponent appComponent;
    private final SingleChatModule singleChatModule;

    private DaggerSingleChatComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.singleChatModule = builder.singleChatModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SingleChatActivity activity) {
        // Each inject call makes a new presenter; the api service is passed through
        // ApiServiceFactory together with a new NetworkModule rather than used directly.
        SingleChatPresenter presenter = new SingleChatPresenter(singleChatModule.getView(),
                singleChatModule.getLifecycleSubject(),
                ApiServiceFactory.create(new NetworkModule(), NullChecks.requireNonNullComponent(appComponent.apiService())),
                NullChecks.requireNonNullComponent(appComponent.userManager()),
                NullChecks.requireNonNullComponent(appComponent.database()));
        // attachView hands the presenter to the view before the activity field is set, so both
        // ends hold the same instance.
        presenter.attachView();
        activity.presenter = presenter;
        activity.picasso = NullChecks.requireNonNullComponent(appComponent.picasso());
        activity.userManager = NullChecks.requireNonNullComponent(appComponent.userManager());
        activity.database = NullChecks.requireNonNullComponent(appComponent.database());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SingleChatModule singleChatModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        public Builder singleChatModule(SingleChatModule singleChatModule) {
            this.singleChatModule = NullChecks.requireNonNull(singleChatModule);
            return this;
        }

        public DaggerSingleChatComponent build() {
            // Both setters must have been called; each part is checked here through
            // NullChecks.requireSet before construction.
            NullChecks.requireSet(appComponent, AppComponent.class);
            NullChecks.requireSet(singleChatModule, SingleChatModule.class);
            return new DaggerSingleChatComponent(this);
        }
    }
}
