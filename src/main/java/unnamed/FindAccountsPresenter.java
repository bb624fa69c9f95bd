package unnamed;

import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * Presenter of the find-account screen, which makes no request of its own.
 */
public class FindAccountsPresenter extends BasePresenter2<BaseView2, ActivityEvent> {
    public FindAccountsPresenter(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject,
                                 LifecycleSubject2<ActivityEvent> lifecycleProvider) {
        super(view, lifecycleSubject, lifecycleProvider);
    }
}
