/*
 * Supplies the main screen's dependencies: the view and lifecycle held by ActivityModuleBase, a
 * PreferenceStore obtained from the application context, and an UpgradeHelper created anew on each
 * call.
 */
package cn.dradaria.care.activities.main;

import com.lk.baselibrary.MyApplication;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ActivityModuleBase;
import unnamed.LifecycleSubject;
import unnamed.PreferenceStore;
import unnamed.MainView;
import unnamed.UpgradeHelper;

class ActivityModule extends ActivityModuleBase<MainView, ActivityEvent> {
    ActivityModule() {
        // Passes null for both view and lifecycle; DaggerMainComponent's Builder uses this
        // constructor when setActivityModule was not called.
        super(null, null);
    }

    MainView provideRepository() {
        return repository;
    }

    LifecycleSubject<ActivityEvent> provideLifecycle() {
        return lifecycle;
    }

    PreferenceStore provideDatabase() {
        return PreferenceStore.getInstance(MyApplication.getAppContext());
    }

    public UpgradeHelper provideSettings() {
        return new UpgradeHelper(MyApplication.getAppContext(), true);
    }

    ActivityModule(MainView repository, LifecycleSubject<ActivityEvent> lifecycle) {
        super(repository, lifecycle);
    }
}
