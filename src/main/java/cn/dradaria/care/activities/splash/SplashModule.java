/*
 * Module that holds the splash view and lifecycle subject and exposes them to ViewFactory and
 * LifecycleProviderFactory. It keeps its own copy of the view, while the lifecycle subject comes
 * from the LifecycleModule base.
 */
package cn.dradaria.care.activities.splash;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleModule;
import unnamed.LifecycleSubject;
import unnamed.PreferenceStore;
import unnamed.SmsView;

class SplashModule extends LifecycleModule<SmsView, ActivityEvent> {
    private SmsView view;

    /**
     * Fallback used by SplashComponent.Builder when no module is set, and it leaves the view null.
     */
    public SplashModule() {
        super(null, null);
    }

    public SplashModule(SmsView view, LifecycleSubject<ActivityEvent> lifecycleProvider, PreferenceStore preferenceStore) {
        super(view, lifecycleProvider);
        this.view = view;
    }

    LifecycleSubject<ActivityEvent> getLifecycleProvider() {
        return lifecycleSubject;
    }

    SmsView getView() {
        return view;
    }
}
