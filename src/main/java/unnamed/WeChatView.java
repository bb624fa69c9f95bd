package unnamed;

import cn.dradaria.care.response.AllChatInfoResponse;
import cn.dradaria.care.tinychat.bean.SessionData;

import java.util.List;

/**
 * Chat tab contract: receives the chat list, the session list and the unread count.
 */
public interface WeChatView {
    void onChatInfosLoaded(AllChatInfoResponse response);

    void onDataEmpty();

    void onSessionsLoaded(List<SessionData> sessions);

    void onUnreadCountChanged(int count);
}
