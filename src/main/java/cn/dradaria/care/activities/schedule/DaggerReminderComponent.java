/*
 * The builder collects the shared app component, and build checks it with requireSet; application
 * is another name for the same setter, and the activity module is dropped. Each inject call
 * creates a new ScheduleApi from that component and takes its user manager. It then puts a new
 * presenter of the matching kind into the activity's presenter field.
 * DaggerSchoolReminderComponent returns this builder.
 */
package cn.dradaria.care.activities.schedule;

import unnamed.ActivityModule;
import unnamed.NullChecks;
import unnamed.ScheduleApi;

/**
 * Gives the customised, school and wake-up reminder screens their presenters, built on the app's
 * server API and user manager (DaggerSchoolReminderComponent and WakeUpComponent hand on to it).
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

        /**
         * Same as appComponent, so callers using either name get the same builder state.
         */
        public Builder application(unnamed.AppComponent appComponent) {
            return appComponent(appComponent);
        }

        public Builder activityModule(ActivityModule activityModule) {
            return this;
        }

        public DaggerReminderComponent build() {
            NullChecks.requireSet(appComponent, unnamed.AppComponent.class);
            DaggerReminderComponent component = new DaggerReminderComponent();
            // The constructor takes no arguments, so the field is set right after construction;
            // nothing changes it later.
            component.appComponent = appComponent;
            return component;
        }
    }

    private unnamed.AppComponent appComponent;

    private unnamed.UserManager userManager() {
        // Fetched from the app component on each inject rather than stored.
        return NullChecks.requireNonNullComponent(appComponent.getUserManager());
    }

    public void inject(CustomizeReminderActivity activity) {
        activity.presenter = new CustomizeReminderPresenter(ScheduleApi.create(appComponent), userManager());
    }

    public void inject(SchoolReminderActivity activity) {
        activity.presenter = new SchoolReminderPresenter(ScheduleApi.create(appComponent), userManager());
    }

    public void inject(WakeUpReminderActivity activity) {
        activity.presenter = new WakeUpReminderPresenter(ScheduleApi.create(appComponent), userManager());
    }
}
