/*
 * When built, creates the schedule API and the user manager once from the app component. Each
 * inject method then sets a new presenter on the task activity passed in, and all those presenters
 * share the same API and user manager.
 */
package cn.dradaria.care.activities.task_schedule;

import unnamed.ActivityModule;
import unnamed.AppComponent;
import unnamed.NullChecks;
import unnamed.ScheduleApi;
import unnamed.UserManager;

/**
 * Gives the task screens their presenters, built on the app's server API and user manager.
 */
public final class TaskComponent {
    private final ScheduleApi api;
    private final UserManager userManager;

    private TaskComponent(AppComponent appComponent) {
        api = ScheduleApi.create(appComponent);
        // The user manager passes through NullChecks before it is kept.
        userManager = NullChecks.requireNonNullComponent(appComponent.getUserManager());
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * application, appComponent and applicationComponent all store the same component, so
         * calling any one of them is enough.
         */
        public Builder application(AppComponent appComponent) {
            this.appComponent = NullChecks.requireNonNull(appComponent);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            return application(appComponent);
        }

        public Builder applicationComponent(AppComponent appComponent) {
            return application(appComponent);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // The module is ignored; returning this only keeps the chain going.
            return this;
        }

        public TaskComponent build() {
            // Passes the component to NullChecks.requireSet with its class before any API is
            // created.
            NullChecks.requireSet(appComponent, AppComponent.class);
            return new TaskComponent(appComponent);
        }
    }

    public void inject(TaskMainActivity activity) {
        // Each inject makes a fresh presenter, so two activities never share one; only the API and
        // the user manager are shared.
        activity.presenter = new TaskMainPresenter(api, userManager);
    }

    public void inject(TaskListByTypeActivity activity) {
        activity.presenter = new TaskListByTypePresenter(api, userManager);
    }

    public void inject(TaskSettingActivity activity) {
        activity.presenter = new TaskSettingPresenter(api, userManager);
    }

    public void inject(TaskTemplateEditActivity activity) {
        activity.presenter = new TaskTemplatePresenter(api, userManager);
    }
}
