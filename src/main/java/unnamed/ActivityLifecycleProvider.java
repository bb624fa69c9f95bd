/*
 * Presenter tied to the ActivityEvent lifecycle. It passes the view and both lifecycle subjects to
 * BasePresenter2 and holds an ApiService. Its onStart and onDestroy hooks have empty bodies.
 */
package unnamed;

import com.trello.rxlifecycle4.android.ActivityEvent;

public class ActivityLifecycleProvider extends BasePresenter2<Object, ActivityEvent> implements LifecycleAware {

    private final ApiService repository;

    public ActivityLifecycleProvider(BaseView2 baseView2, LifecycleSubject<ActivityEvent> rxLifecycleSubject, LifecycleSubject2<ActivityEvent> rxLifecycleSubject2, ApiService repository, UserManager networkService) {
        super(baseView2, rxLifecycleSubject, rxLifecycleSubject2);
        this.repository = repository;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

}
