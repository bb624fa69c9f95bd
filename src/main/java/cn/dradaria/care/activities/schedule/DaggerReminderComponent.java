package cn.dradaria.care.activities.schedule;

import unnamed.ActivityModule;
import unnamed.NullChecks;
import unnamed.ScheduleApi;

/**
 * Gives CustomizeReminderActivity its CustomizeReminderPresenter, built on the app's server API and user manager.
 */
public final class DaggerReminderComponent {
    private DaggerReminderComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private unnamed.AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(unnamed.AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            return this;
        }

        public DaggerReminderComponent build() {
            NullChecks.requireSet(appComponent, unnamed.AppComponent.class);
            DaggerReminderComponent component = new DaggerReminderComponent();
            component.appComponent = appComponent;
            return component;
        }
    }

    private unnamed.AppComponent appComponent;

    public void inject(CustomizeReminderActivity activity) {
        activity.presenter = new CustomizeReminderPresenter(ScheduleApi.create(appComponent), NullChecks.requireNonNullComponent(appComponent.getUserManager()));
    }
}
