/*
 * Static entry that builds a WelcomePresenter from the view, lifecycle, API service and user
 * manager; the private constructor keeps it from being instantiated.
 */
package unnamed;

import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * Builds the WelcomePresenter from WelcomeComponent's dependencies.
 */
public final class WelcomePresenterFactory {
    private WelcomePresenterFactory() {
    }

    public static WelcomePresenter newInstance(WelcomeView view, LifecycleSubject<ActivityEvent> lifecycle,
                                               ApiService api, UserManager userManager, UserManager dataRepository) {
        return new WelcomePresenter(view, lifecycle, api, userManager);
    }
}
