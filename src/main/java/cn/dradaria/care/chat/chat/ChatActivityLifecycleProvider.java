/*
 * Carries ChatActivity's view and lifecycle subject into the chat component and exposes both
 * through package-private getters.
 */
package cn.dradaria.care.chat.chat;

import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.BaseLifecycleProvider;
import unnamed.ChatView;
import unnamed.LifecycleSubject;

public class ChatActivityLifecycleProvider extends BaseLifecycleProvider<ChatView, ActivityEvent> {
    ChatActivityLifecycleProvider() {
        super();
    }

    /**
     * initView passes the activity for both arguments.
     */
    ChatActivityLifecycleProvider(ChatView view, LifecycleSubject<ActivityEvent> lifecycleSubject) {
        super(view, lifecycleSubject);
    }

    LifecycleSubject<ActivityEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }

    ChatView getView () {
        return view;
    }
}
