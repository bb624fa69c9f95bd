/*
 * Runs three independent server loads for the chat tab and reports each result to WeChatView. Each
 * call runs on the io scheduler, delivers on the main thread, and is disposed when the fragment
 * reaches DESTROY, so no callback reaches a destroyed fragment. The chat list and the session list
 * share onDataEmpty for failures, while the unread count swallows them.
 */
package unnamed;

import cn.dradaria.care.request.GetUnreadMessageRequest;
import cn.dradaria.care.request.GetUnreadMessageResponse;
import cn.dradaria.care.bean.UnreadInfo;
import cn.dradaria.care.tinychat.request.SessionListRequest;

import com.lk.baselibrary.dao.UserInfo;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Chat tab presenter: loads the family chat list (or the chat sessions) and the unread count of
 * the watches' messages, bound to the fragment's lifecycle.
 */
public class WeChatPresenter {
    private final WeChatView view;
    private final LifecycleSubject<FragmentEvent> lifecycle;
    private final NubiaCareApi api;
    private final UserManager userManager;

    public WeChatPresenter(WeChatView view, LifecycleSubject<FragmentEvent> lifecycle, NubiaCareApi api,
            UserManager userManager) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.api = api;
        this.userManager = userManager;
    }

    /** Group and single chats of the user; an error or an empty answer reports no data. */
    public void loadChatInfos() {
        UserInfo user = userManager.getUserInfo();
        // Without a stored user nothing is requested and the view gets no callback at all, not
        // even onDataEmpty.
        if (user == null) {
            return;
        }
        api.getAllChatGroupInfo(user.getOpenid(), user.getAccesstoken())
                .compose(lifecycle.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only code 0 counts as success. A null response or any other code ends in
                    // onDataEmpty, the same as a network error.
                    if (response != null && response.getCode() == 0) {
                        view.onChatInfosLoaded(response);
                    } else {
                        view.onDataEmpty();
                    }
                }, error -> view.onDataEmpty());
    }

    /** The chat sessions of the user. */
    public void loadSessions() {
        // Unlike the other two loads this one does not read the stored user. It sends an empty
        // request object.
        api.getChatSessionList(new SessionListRequest())
                .compose(lifecycle.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A success code with null data is still treated as empty.
                    if (response != null && response.getCode() == 0 && response.getData() != null) {
                        view.onSessionsLoaded(response.getData());
                    } else {
                        view.onDataEmpty();
                    }
                }, error -> view.onDataEmpty());
    }

    /** Sums the unread watch messages of all devices. */
    public void start() {
        UserInfo user = userManager.getUserInfo();
        if (user == null) {
            return;
        }
        GetUnreadMessageRequest request = new GetUnreadMessageRequest();
        request.setOpenid(user.getOpenid());
        api.getUnreadMessages(request)
                .compose(lifecycle.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A failed or empty answer leaves the view's last count untouched; errors are
                    // dropped by the empty handler below.
                    if (response == null || response.getCode() != 0 || response.getData() == null) {
                        return;
                    }
                    // Adds up every device's message number: devices with 2 and 3 unread report 5.
                    // An empty list reports 0.
                    int count = 0;
                    for (UnreadInfo info : response.getData()) {
                        count += info.getMsgNum();
                    }
                    view.onUnreadCountChanged(count);
                }, error -> { });
    }
}
