/*
 * Static setters that store each dependency into UnbindSuccessActivity's package-private fields.
 * UnbindSuccessComponent calls all five during handle. They only compile while those fields stay
 * non-private and this class stays in the activity's package.
 */
package cn.dradaria.care.activities.unbind_success;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ApiService;
import unnamed.LifecycleSubject;
import unnamed.LifecycleSubject2;
import unnamed.UserManager;

/**
 * Injector for {@link UnbindSuccessActivity}.
 */
public final class UnbindSuccessInjector {
    /**
     * Stores the argument as given, with no null check, replacing any earlier value.
     */
    public static void setPresenter(UnbindSuccessActivity instance, ApiService presenter) {
        instance.presenter = presenter;
    }

    public static void setRepository(UnbindSuccessActivity instance, UserManager repository) {
        instance.repository = repository;
    }

    public static void setLifecycleTransformer(UnbindSuccessActivity instance,
            LifecycleSubject<ActivityEvent> lifecycleTransformer) {
        instance.lifecycleTransformer = lifecycleTransformer;
    }

    public static void setLifecycleSubject(UnbindSuccessActivity instance,
            LifecycleSubject2<ActivityEvent> lifecycleSubject) {
        instance.lifecycleSubject = lifecycleSubject;
    }

    /**
     * The activity's hasDevices reads this field, so it must be set before the first back press.
     */
    public static void setDatabase(UnbindSuccessActivity unbindSuccessActivity, MyDataBase myDataBase) {
        unbindSuccessActivity.database = myDataBase;
    }
}
