/*
 * Gives the schedule list and the meal reminder screen new presenters. The builder requires an
 * application but keeps nothing from it. attach and inject read MyApplication's static app
 * component instead, creating a ScheduleApi from it and taking its user manager on each call.
 */
package cn.dradaria.care.activities.schedule;

import com.lk.baselibrary.MyApplication;

import unnamed.ActivityModule;
import unnamed.NullChecks;
import unnamed.ScheduleApi;

/**
 * Gives the reminder list and the meal reminder their presenters, built on the app's server API
 * and user manager.
 */
public final class AppComponent {
    private AppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private MyApplication application;

        private Builder() {
        }

        public Builder application(MyApplication application) {
            this.application = NullChecks.requireNonNull(application);
            return this;
        }

        /**
         * The module is not stored; the builder returns itself unchanged.
         */
        public Builder activityModule(ActivityModule activityModule) {
            return this;
        }

        public AppComponent build() {
            // build only checks that an application was given; the component itself holds no
            // state.
            NullChecks.requireSet(application, MyApplication.class);
            return new AppComponent();
        }
    }

    private static ScheduleApi api() {
        return ScheduleApi.create(MyApplication.getAppComponent());
    }

    public void attach(ScheduleActivity activity) {
        activity.presenter = new SchedulePresenter(api(), MyApplication.getAppComponent().getUserManager());
    }

    public void inject(MealReminderActivity activity) {
        activity.presenter = new ReminderPresenter(api(), MyApplication.getAppComponent().getUserManager());
    }
}
