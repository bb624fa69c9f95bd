package cn.dradaria.care.activities.schedule;

import unnamed.ActivityModule;
import unnamed.NullChecks;
import unnamed.ScheduleApi;

/**
 * Gives SchoolReminderActivity its SchoolReminderPresenter, built on the app's server API and user manager.
 */
public final class DaggerSchoolReminderComponent {
    private DaggerSchoolReminderComponent() {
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

        public DaggerSchoolReminderComponent build() {
            NullChecks.requireSet(appComponent, unnamed.AppComponent.class);
            DaggerSchoolReminderComponent component = new DaggerSchoolReminderComponent();
            component.appComponent = appComponent;
            return component;
        }
    }

    private unnamed.AppComponent appComponent;

    public void inject(SchoolReminderActivity activity) {
        activity.presenter = new SchoolReminderPresenter(ScheduleApi.create(appComponent), NullChecks.requireNonNullComponent(appComponent.getUserManager()));
    }
}
