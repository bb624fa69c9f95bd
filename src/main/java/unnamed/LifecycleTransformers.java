package unnamed;

import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * 获取 LifecycleSubject
 */
public final class LifecycleTransformers implements ProvidesFactory {

    /**
     * The holder's subject goes through requireNonNullProvides before it is returned.
     */
    public static LifecycleSubject<ActivityEvent> bindLifecycle(LifecycleHolder2 holder) {
        return ProvisionChecks.requireNonNullProvides(holder.getLifecycleSubject());
    }


}
