package unnamed;

import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * Activity-scoped module: the screen and its lifecycle, when the screen passes itself in.
 */
public class ActivityModule extends LifecycleHolder2 {
    public ActivityModule() {
        super();
    }

    public <A extends BaseView2 & LifecycleSubject<ActivityEvent>> ActivityModule(A activity) {
        super(activity, activity);
    }

    public ActivityModule(BaseView2 view, LifecycleSubject<ActivityEvent> lifecycleSubject) {
        super(view, lifecycleSubject);
    }
}
