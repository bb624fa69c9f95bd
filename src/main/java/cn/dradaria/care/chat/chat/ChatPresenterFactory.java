/*
 * Creates ChatPresenter instances from five dependencies. They are either pulled from stored
 * providers on each get call or passed directly to the static createChatPresenter, which is the
 * path ChatComponent uses. Neither path attaches the view; the caller has to do that.
 */
package cn.dradaria.care.chat.chat;

import javax.inject.Provider;
import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ChatView;
import unnamed.LifecycleSubject;
import unnamed.NubiaCareApi;
import unnamed.UserManager;

public final class ChatPresenterFactory implements Provider<ChatPresenter> {
    private final Provider<ChatView> viewProvider;

    private final Provider<LifecycleSubject<ActivityEvent>> chatActivityLifecycleSubjectProvider;

    private final Provider<NubiaCareApi> apiServiceProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<MyDataBase> databaseProvider;

    public ChatPresenterFactory(
            Provider<ChatView> viewProvider,
            Provider<LifecycleSubject<ActivityEvent>> chatActivityLifecycleSubjectProvider,
            Provider<NubiaCareApi> apiServiceProvider, Provider<UserManager> userManagerProvider,
            Provider<MyDataBase> databaseProvider) {
        this.viewProvider = viewProvider;
        this.chatActivityLifecycleSubjectProvider = chatActivityLifecycleSubjectProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ChatPresenter get() {
        // The providers are queried in constructor-argument order on every call, so each get
        // builds a new presenter, with fresh dependencies from any provider that does not cache.
        return createChatPresenter(viewProvider.get(), chatActivityLifecycleSubjectProvider.get(), apiServiceProvider.get(), userManagerProvider.get(), databaseProvider.get());
    }

    public static ChatPresenter createChatPresenter(
            ChatView view, LifecycleSubject<ActivityEvent> chatActivityLifecycleSubject,
            NubiaCareApi apiService, UserManager userManager, MyDataBase database) {
        return new ChatPresenter(view, chatActivityLifecycleSubject, apiService, userManager, database);
    }
}
