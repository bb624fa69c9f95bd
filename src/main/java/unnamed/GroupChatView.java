package unnamed;

import cn.dradaria.care.bean.VideoCallResponse;
import cn.dradaria.care.chat.group_chat.GroupChatPresenter;

import com.lk.baselibrary.dao.ChatMessage;

import java.util.List;

/**
 * What GroupChatPresenter reports to the family group chat screen.
 */
public interface GroupChatView extends BaseView2 {
    void setPresenter(GroupChatPresenter presenter);

    /** A newer page of messages, added at the end. */
    void appendMessages(List<ChatMessage> messages);

    /** An older page of messages, added at the top. */
    void showHistoryMessages(List<ChatMessage> messages);

    void stopRefresh();

    void hideLoading();

    /** type 1: the whole chat was cleared; 2: the message with messageId was deleted. */
    void onMessageDeleted(int type, String messageId);

    /** The server's copy of a message sent under the local key timestamp. */
    void onMessageUpdated(ChatMessage message, double timestamp);

    void onSendSuccess(double timestamp);

    void onVideoCallResponse(VideoCallResponse response);
}
