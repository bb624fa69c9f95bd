package cn.dradaria.care.activities.schedule;

import unnamed.ActivityModule;
import unnamed.NullChecks;
import unnamed.ScheduleApi;

/**
 * Gives WakeUpReminderActivity its WakeUpReminderPresenter, built on the app's server API and user manager.
 */
public final class WakeUpComponent {
    private WakeUpComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private unnamed.AppComponent appComponent;

        private Builder() {
        }

        public Builder application(unnamed.AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            return this;
        }

        public WakeUpComponent build() {
            NullChecks.requireSet(appComponent, unnamed.AppComponent.class);
            WakeUpComponent component = new WakeUpComponent();
            component.appComponent = appComponent;
            return component;
        }
    }

    private unnamed.AppComponent appComponent;

    public void inject(WakeUpReminderActivity activity) {
        activity.presenter = new WakeUpReminderPresenter(ScheduleApi.create(appComponent), NullChecks.requireNonNullComponent(appComponent.getUserManager()));
    }
}
