package unnamed;

import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * Module of the group chat screen: the screen itself, as its view and as its lifecycle.
 */
public class GroupChatModule extends LifecycleHolder2 implements TypeWrapper {
    public GroupChatModule() {
        super();
    }

    public GroupChatModule(GroupChatView view, LifecycleSubject<ActivityEvent> lifecycleSubject) {
        super(view, lifecycleSubject);
    }

    @Override
    public GroupChatView unwrap() {
        return (GroupChatView) getProvider();
    }
}
