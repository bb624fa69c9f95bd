package cn.dradaria.care.chat.chat;

import com.lk.baselibrary.dao.room.MyDataBase;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.ChatView;
import unnamed.LifecycleSubject;
import unnamed.NubiaCareApi;
import unnamed.UserManager;
import unnamed.u81;

/**
 * Builds a ChatPresenter from five providers. get() asks every provider again on each call, so
 * each call returns a new presenter.
 */
public final class ChatPresenterFactory implements u81<ChatPresenter> {
    private final u81<ChatView> viewProvider;

    private final u81<LifecycleSubject<ActivityEvent>> chatActivityLifecycleSubjectProvider;

    private final u81<NubiaCareApi> apiServiceProvider;

    private final u81<UserManager> userManagerProvider;

    private final u81<MyDataBase> databaseProvider;

    public ChatPresenterFactory(
            u81<ChatView> viewProvider,
            u81<LifecycleSubject<ActivityEvent>> chatActivityLifecycleSubjectProvider,
            u81<NubiaCareApi> apiServiceProvider, u81<UserManager> userManagerProvider,
            u81<MyDataBase> databaseProvider) {
        this.viewProvider = viewProvider;
        this.chatActivityLifecycleSubjectProvider = chatActivityLifecycleSubjectProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.userManagerProvider = userManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ChatPresenter get() {
        return createChatPresenter(viewProvider.get(), chatActivityLifecycleSubjectProvider.get(), apiServiceProvider.get(), userManagerProvider.get(), databaseProvider.get());
    }

    /**
     * Static form lets the component build the presenter directly from values it already holds,
     * without going through providers.
     */
    public static ChatPresenter createChatPresenter(
            ChatView view, LifecycleSubject<ActivityEvent> chatActivityLifecycleSubject,
            NubiaCareApi apiService, UserManager userManager, MyDataBase database) {
        return new ChatPresenter(view, chatActivityLifecycleSubject, apiService, userManager, database);
    }
}
