/*
 * Holds the welcome view and its activity lifecycle, exposing the base class's fields to the
 * component's providers. The no-argument form stores null for both.
 */
package cn.dradaria.care.activities.welcome;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.BaseViewModule;
import unnamed.LifecycleSubject;
import unnamed.WelcomeView;

class WelcomeViewModule extends BaseViewModule<WelcomeView,ActivityEvent> {

    WelcomeViewModule() {
        super(null,null);
    }

    WelcomeViewModule(WelcomeView view, LifecycleSubject<ActivityEvent> lifecycle) {
        super(view,lifecycle);
    }

    LifecycleSubject<ActivityEvent> getLifecycle(){
        return lifecycle;
    }

    WelcomeView getView(){
        return view;
    }
}
