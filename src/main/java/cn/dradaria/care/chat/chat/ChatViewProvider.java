/*
 * Supplies the ChatView held by a ChatActivityLifecycleProvider, and fails through
 * checkNotNullFromProvides if getView returns null. The static method lets callers get the view
 * without creating a provider object.
 */
package cn.dradaria.care.chat.chat;

import unnamed.NullChecks;
import javax.inject.Provider;
import unnamed.ChatView;

public final class ChatViewProvider implements Provider<ChatView> {
    private final ChatActivityLifecycleProvider module;

    public ChatViewProvider(ChatActivityLifecycleProvider module) {
        this.module = module;
    }

    @Override
    public ChatView get() {
        return provideChatView(module);
    }

    public static ChatView provideChatView(ChatActivityLifecycleProvider instance) {
        return NullChecks.checkNotNullFromProvides(instance.getView());
    }
}
