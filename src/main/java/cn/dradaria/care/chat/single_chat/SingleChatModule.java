package cn.dradaria.care.chat.single_chat;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.LifecycleHolder2;
import unnamed.LifecycleSubject;
import unnamed.SingleChatView;

/**
 * Module of the one-to-one chat screen: the screen itself, as its view and as its lifecycle.
 */
public class SingleChatModule extends LifecycleHolder2 {
    public SingleChatModule(SingleChatView view, LifecycleSubject<ActivityEvent> lifecycleSubject) {
        super(view, lifecycleSubject);
    }

    SingleChatView getView() {
        return (SingleChatView) getProvider();
    }
}
